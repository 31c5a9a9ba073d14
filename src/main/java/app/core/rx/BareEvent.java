package app.core.rx;

/**
 * An empty event
 */
public class BareEvent {

    // nothing here...

}
