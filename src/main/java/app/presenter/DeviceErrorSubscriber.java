/*
 * Rx error action that passes a failed device removal to the listener, together with the device
 * captured at construction.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.services.dto.Device;


import rx.functions.Action1;

public final class DeviceErrorSubscriber<T> implements Action1 {

    @Override
    public void call(Object obj) {
        Throwable it = (Throwable) obj;
        DevicePresenter.DeviceListener listener = this.listener;
        // Kotlin null check, so a null throwable fails here instead of reaching the listener.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        listener.onRemovalError(it, device);
    }

    public final DevicePresenter.DeviceListener listener;
    public final Device device;

    public DeviceErrorSubscriber(DevicePresenter.DeviceListener deviceListener, Device device) {
        this.listener = deviceListener;
        this.device = device;
    }
}
