package app.auth;

import o.h.a.l_2;

public final class ResultCallbackAdapter implements k.e.a.e.a.d.b {

    public final l_2 resultHandler;

    @Override
    public void a(Object result) {
        // Unchecked cast: a result of any other type throws ClassCastException here.
        k.e.a.e.a.d.a typedResult = (k.e.a.e.a.d.a) result;
        resultHandler.c(typedResult);
    }

    public ResultCallbackAdapter(l_2 resultHandler) {
        this.resultHandler = resultHandler;
    }

}
