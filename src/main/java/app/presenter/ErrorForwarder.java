/*
 * Passes each throwable from a stream to the devices callback's onError, after a non-null check
 * that throws when the item is null.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorForwarder<T> implements rx.functions.Action1 {
    public final MyDevicesLoader.MyDevicesCallback callback;
    public ErrorForwarder(MyDevicesLoader.MyDevicesCallback callback) {
        this.callback = callback;
    }
    @Override
    public void call(Object t) {
        Throwable t2 = (Throwable) t;
        MyDevicesLoader.MyDevicesCallback callback = this.callback;
        Intrinsics.checkNotNullExpressionValue(t2, "it");
        callback.onError(t2);
    }
}
