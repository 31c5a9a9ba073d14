package app.core.rx;

/**
 * An empty event
 */
public class BlankEvent {

    // nothing here...

}
