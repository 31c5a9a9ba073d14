package app.core.rx;

import retrofit.RetrofitError;

/**
 * A generic error result from Retrofit
 */
public abstract class ErrorResult {

    /**
     * May be null, since UnknownErrorResult always passes null here.
     */
    public final RetrofitError error;

    public ErrorResult(RetrofitError error) {
        this.error = error;
    }
}
