package app.core.rx;

import retrofit.RetrofitError;

/**
 * An error occurred at the network level
 */
public class NetworkErrorResult extends ErrorResult {

    /**
     * Adds nothing to ErrorResult; the subclass type alone marks a network-level failure.
     */
    public NetworkErrorResult(RetrofitError error) {
        super(error);
    }
}
