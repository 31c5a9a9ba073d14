package app.presenter;

import v.p.b;

/**
 * A single shared instance that keeps no state, so it can be reused by any subscription.
 */
public final class ErrorIgnoringSubscriber implements b {
    public static final ErrorIgnoringSubscriber INSTANCE = new ErrorIgnoringSubscriber();

    public final void call(Object obj) {
        Throwable th = (Throwable) obj;
        int flags = DeviceMetricsReporter.DEFAULT_FLAGS;
    }
}
