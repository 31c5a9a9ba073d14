package app.core.rx;

/**
 * An unknown error occurred
 */
public class UnknownErrorResult extends ErrorResult {

    /**
     * Protected, so only subclasses or this package create it; error is always null.
     */
    protected UnknownErrorResult() {
        super(null);
    }
}
