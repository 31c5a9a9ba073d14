package app.core.rx;

/**
 * An empty event
 */
public class SimpleEvent {

    // nothing here...

}
