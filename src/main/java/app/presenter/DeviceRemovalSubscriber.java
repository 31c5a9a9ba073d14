/*
 * Rx success action for a device removal. The emitted Unit carries no data, so the action only
 * tells the listener which captured device was removed.
 */
package app.presenter;

import nz.co.alvorio.android.services.dto.Device;

import kotlin.Unit;

import rx.functions.Action1;

public final class DeviceRemovalSubscriber<T> implements Action1 {
    public final DevicePresenter.DeviceListener listener;
    public final Device device;

    @Override
    public void call(Object obj) {
        Unit unit = (Unit) obj;
        listener.onDeviceRemoved(device);
    }

    public DeviceRemovalSubscriber(DevicePresenter.DeviceListener listener, Device device) {
        this.listener = listener;
        this.device = device;
    }
}
