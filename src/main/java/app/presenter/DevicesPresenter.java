/*
 * Holds a LoginHolder as the devices repository and a subscription, and declares the callbacks for
 * a loaded device list or a load error.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import app.repository.LoginHolder;
import nz.co.alvorio.android.model.TestableAnnotation;
import nz.co.alvorio.android.services.dto.Device;


import rx.Subscription;

@TestableAnnotation
public class DevicesPresenter {

    public final LoginHolder myDevicesRepository;
    public Subscription subscription;


    public DevicesPresenter(LoginHolder myDevicesRepository) {
        // Throws at construction when the repository is null, naming the parameter.
        Intrinsics.checkNotNullParameter(myDevicesRepository, "myDevicesRepository");
        this.myDevicesRepository = myDevicesRepository;
        // Starts as an empty composite, so it can be unsubscribed before any load.
        this.subscription = new rx.subscriptions.CompositeSubscription();
    }

    public interface DevicesListener {
        /**
         * Accepts a list of any Device subtype.
         */
        void onDevicesLoaded(List<? extends Device> list);
        void onDevicesError(Throwable error);
    }
}
