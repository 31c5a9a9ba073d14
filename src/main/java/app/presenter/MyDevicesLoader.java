package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.TestableAnnotation;

import app.repository.LoginHolder;

import rx.Subscription;

/**
 * Holds the devices repository. The subscription starts as a rx.subscriptions.CompositeSubscription instance rather than null, so
 * it can be read right after construction.
 */
@TestableAnnotation
public class MyDevicesLoader {
    public final LoginHolder myDevicesRepository;
    public Subscription subscription;

    public MyDevicesLoader(LoginHolder myDevicesRepository) {
        Intrinsics.checkNotNullParameter(myDevicesRepository, "myDevicesRepository");
        this.myDevicesRepository = myDevicesRepository;
        this.subscription = new rx.subscriptions.CompositeSubscription();
    }


    public interface MyDevicesCallback {
        void onError(Throwable tr);
        void onComplete();
    }


}
