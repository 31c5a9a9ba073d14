/*
 * Stateless singleton Rx error action that accepts a throwable and acts on nothing, so the
 * stream's error ends there.
 */
package app.presenter;

import rx.functions.Action1;

public final class ErrorIgnoringSubscriber implements Action1 {
    public static final ErrorIgnoringSubscriber INSTANCE = new ErrorIgnoringSubscriber();

    public final void call(Object obj) {
        Throwable th = (Throwable) obj;
        int flags = DeviceMetricsReporter.DEFAULT_FLAGS;
    }
}
