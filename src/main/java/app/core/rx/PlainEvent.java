package app.core.rx;

/**
 * An empty event
 */
public class PlainEvent {

    // nothing here...

}
