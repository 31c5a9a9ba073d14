/*
 * Holds a LoginHolder as the device repository and a subscription, and declares the callbacks for
 * a device removal's success or failure.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.TestableAnnotation;
import nz.co.alvorio.android.services.dto.Device;

import app.repository.LoginHolder;


import rx.Subscription;

@TestableAnnotation
public class DevicePresenter {

    public final LoginHolder myDevicesRepository;
    public Subscription subscription;

    public DevicePresenter(LoginHolder myDevicesRepository) {
        // Throws a Kotlin null-parameter exception at construction if no repository is given.
        Intrinsics.checkNotNullParameter(myDevicesRepository, "myDevicesRepository");
        this.myDevicesRepository = myDevicesRepository;
        // Starts as an empty composite, so the field is never null.
        this.subscription = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * DeviceRemovalSubscriber calls the first method and DeviceErrorSubscriber the second, each
     * with its captured device.
     */
    public interface DeviceListener {
        void onDeviceRemoved(Device device);

        void onRemovalError(Throwable e, Device device);
    }
}
