package app.core.rx;

/**
 * An empty event
 */
public class EmptyEventB {

    // nothing here...

}
