package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import java.util.Date;

import app.core.state.ApplicationState;
import app.repository.CustomerServiceDeps;


import v.n_2;

public final class PaymentDatePresenter {
    public final CustomerServiceDeps paymentDateRepository;
    public final ApplicationState applicationState;
    public n_2 subscription;


    /**
     * Reports either the loaded payment date or the failure that stopped the load.
     */
    public interface Listener {
        void onDateLoaded(Date date);
        void onError(Throwable th);
    }

    /**
     * Stores both dependencies and sets the subscription, so that field is never null after
     * construction.
     */
    public PaymentDatePresenter(CustomerServiceDeps paymentDateRepository, ApplicationState applicationState) {
        Intrinsics.checkNotNullParameter(paymentDateRepository, "paymentDateRepository");
        Intrinsics.checkNotNullParameter(applicationState, "applicationState");
        this.paymentDateRepository = paymentDateRepository;
        this.applicationState = applicationState;
        this.subscription = new v.w.a();
    }
}
