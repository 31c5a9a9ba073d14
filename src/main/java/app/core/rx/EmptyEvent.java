package app.core.rx;

/**
 * An empty event
 */
public class EmptyEvent {

    // nothing here...

}
