package app.core.rx;

/**
 * An empty event
 */
public class EmptyEventD {

    // nothing here...

}
