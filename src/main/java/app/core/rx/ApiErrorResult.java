package app.core.rx;

import retrofit.RetrofitError;

/**
 * An error occurred at the API level
 */
public class ApiErrorResult extends ErrorResult {

    /**
     * The subclass type alone marks an API-level failure; TransactionCallback builds this for
     * every failure.
     */
    public ApiErrorResult(RetrofitError error) {
        super(error);
    }
}
