package app.presenter;

import nz.co.alvorio.android.services.dto.Device;

import o.d;

import v.p.b;

public final class DeviceRemovalSubscriber<T> implements b {
    public final DevicePresenter.DeviceListener listener;
    public final Device device;

    /**
     * The incoming value is not used; only the device given at construction is reported to the
     * listener.
     */
    @Override
    public void call(Object obj) {
        d unit = (d) obj;
        listener.onDeviceRemoved(device);
    }

    public DeviceRemovalSubscriber(DevicePresenter.DeviceListener listener, Device device) {
        this.listener = listener;
        this.device = device;
    }
}
