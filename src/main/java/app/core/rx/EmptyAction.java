package app.core.rx;

/**
 * An empty action
 */
public class EmptyAction {

    // nothing here...

}
