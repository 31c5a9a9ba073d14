package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.TestableAnnotation;

import app.repository.LoginHolder;

import v.n_2;

/**
 * Holds the devices repository. The subscription starts as a v.w.a instance rather than null, so
 * it can be read right after construction.
 */
@TestableAnnotation
public class MyDevicesLoader {
    public final LoginHolder myDevicesRepository;
    public n_2 subscription;

    public MyDevicesLoader(LoginHolder myDevicesRepository) {
        Intrinsics.checkNotNullParameter(myDevicesRepository, "myDevicesRepository");
        this.myDevicesRepository = myDevicesRepository;
        this.subscription = new v.w.a();
    }


    public interface MyDevicesCallback {
        void onError(Throwable tr);
        void onComplete();
    }


}
