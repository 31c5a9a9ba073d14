package app.core.rx;

/**
 * An empty event
 */
public class EmptyEventE {

    // nothing here...

}
