/*
 * A Retrofit callback that turns a response or an error into a bus event through the subclass
 * builders, unless a cancel event arrived first. The constructor registers cancelListener on the
 * bus. Both success and failure unregister it before checking the flag. A null result from either
 * builder means nothing is posted.
 */
package app.network.callback;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import app.core.rx.ApiResult;
import app.core.rx.EmptyGenericResult;
import app.core.rx.ErrorResult;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class BaseCallback<R, T> implements Callback<T> {

    public Bus bus;

    public R request;

    public boolean cancelled;

    public BaseCallback(Bus bus, R request) {
        this.bus = bus;
        // cancelListener is already set here, because field initialisers run before the
        // constructor body even though it is declared below.
        bus.register(cancelListener);

        this.request = request;
    }

    public abstract ApiResult<R, T> buildResult(T data, Response response, R request);

    public abstract ErrorResult buildError(RetrofitError error);

    @Override
    public void success(T data, Response response) {
        // Unregisters before the check so the listener is also removed on the cancelled path.
        bus.unregister(cancelListener);
        if (cancelled) {
            return;
        }

        ApiResult<R, T> result = buildResult(data, response, request);
        if (result != null) {
            bus.post(result);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        bus.unregister(cancelListener);
        if (cancelled) {
            return;
        }

        ErrorResult result = buildError(error);
        if (result != null) {
            bus.post(result);
        }
    }

    public final Object cancelListener = new Object() {
        @Subscribe
        public void onCancelRequest(EmptyGenericResult emptyGenericResult) {
            // Any EmptyGenericResult posted on this bus cancels every callback registered at that
            // moment.
            cancelled = true;
        }
    };
}
