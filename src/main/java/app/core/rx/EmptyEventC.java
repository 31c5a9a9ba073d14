package app.core.rx;

/**
 * An empty event
 */
public class EmptyEventC {

    // nothing here...

}
