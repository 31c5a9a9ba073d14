package app.core.rx;

import retrofit.client.Response;

/**
 * A generic API result, with the request and
 * response data
 *
 * @param <T> the deserialised data from the server
 */
public abstract class ApiResult<R, T> {

    /**
     * Final, set once; BaseResult constructs both data and request as null.
     */
    public final T data;

    public final R request;

    public ApiResult(T data, Response response, R request) {
        this.data = data;
        this.request = request;
    }
}
