package app.core.rx;

/**
 * An empty state.
 */
public class EmptyState {

    // nothing here...

}
