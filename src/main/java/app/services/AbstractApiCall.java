/*
 * Base for API calls that runs a synchronous ApiService method on the RxJava IO scheduler and
 * delivers its result to a Retrofit callback on the Android main thread. Subclasses pass a
 * function that takes the service and returns the DTO.
 */
package app.services;

import java.io.File;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;

public abstract class AbstractApiCall {

    /**
     * A fixed, shared 200 response is handed to every success callback, because the service call
     * returns only the DTO and no real HTTP response.
     */
    public static final Response EMPTY_RESPONSE = new Response("", 200, "OK", new ArrayList<>(), new TypedFile("", new File("\\")));
    public final ApiService service;

    public AbstractApiCall(ApiService service) {
        this.service = service;
    }

    /**
     * A call that throws reaches callback.failure, as a RetrofitError.
     */
    public <T> void execute(final Callback<T> callback, Func1<ApiService, T> call) {

        // Wrapping the service as a one-item observable makes map run the call on the IO thread,
        // and observeOn then moves both success and failure delivery to the main thread.
        ScalarSynchronousObservable.create(service)
                .map(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<T>() {
                    @Override
                    public void call(T dto) {
                        callback.success(dto, EMPTY_RESPONSE);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        // An error that is not a RetrofitError is wrapped by unexpectedError with
                        // no URL, so failure always receives a RetrofitError.
                        callback.failure(error instanceof RetrofitError ? (RetrofitError) error : RetrofitError.unexpectedError(null, error));
                    }
                });
    }
}
