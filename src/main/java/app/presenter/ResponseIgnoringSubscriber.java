/*
 * Stateless singleton Rx action that casts the value to BaseResponse and acts on nothing, so a
 * successful call's response is consumed without effect.
 */
package app.presenter;

import nz.co.alvorio.android.services.dto.BaseResponse;

import rx.functions.Action1;

public final class ResponseIgnoringSubscriber implements Action1 {
    public static final ResponseIgnoringSubscriber INSTANCE = new ResponseIgnoringSubscriber();

    public final void call(Object obj) {
        BaseResponse response = (BaseResponse) obj;
        int flags = DeviceMetricsReporter.DEFAULT_FLAGS;
    }
}
