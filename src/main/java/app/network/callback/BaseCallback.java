package app.network.callback;

import k.h.a.b;
import k.h.a.h;

import app.core.rx.ApiResult;
import app.core.rx.EmptyGenericResult;
import app.core.rx.ErrorResult;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Hands each completed call to the bus as a built result or error; subclasses choose the object,
 * and returning null sends nothing.
 */
public abstract class BaseCallback<R, T> implements Callback<T> {

    public b bus;

    public R request;

    public boolean cancelled;

    public BaseCallback(b bus, R request) {
        this.bus = bus;
        bus.d(cancelListener);

        this.request = request;
    }

    public abstract ApiResult<R, T> buildResult(T data, Response response, R request);

    public abstract ErrorResult buildError(RetrofitError error);

    @Override
    public void success(T data, Response response) {
        // This runs before the cancelled check, so it happens on every completion, cancelled or
        // not.
        bus.f(cancelListener);
        if (cancelled) {
            return;
        }

        ApiResult<R, T> result = buildResult(data, response, request);
        if (result != null) {
            bus.c(result);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        bus.f(cancelListener);
        if (cancelled) {
            return;
        }

        ErrorResult result = buildError(error);
        if (result != null) {
            bus.c(result);
        }
    }

    public final Object cancelListener = new Object() {
        @h
        public void onCancelRequest(EmptyGenericResult emptyGenericResult) {
            // Any EmptyGenericResult delivered here marks the callback cancelled; a later success
            // or failure then builds nothing.
            cancelled = true;
        }
    };
}
