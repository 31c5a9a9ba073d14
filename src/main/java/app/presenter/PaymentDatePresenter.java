/*
 * Holds the payment date repository and the application state with a subscription, and declares
 * callbacks for a loaded date or an error.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import java.util.Date;

import app.core.state.ApplicationState;
import app.repository.CustomerServiceDeps;


import rx.Subscription;

public final class PaymentDatePresenter {
    public final CustomerServiceDeps paymentDateRepository;
    public final ApplicationState applicationState;
    public Subscription subscription;


    public interface Listener {
        void onDateLoaded(Date date);
        void onError(Throwable th);
    }

    public PaymentDatePresenter(CustomerServiceDeps paymentDateRepository, ApplicationState applicationState) {
        // Both arguments are checked with Kotlin intrinsics, which throw at construction and name
        // the null parameter.
        Intrinsics.checkNotNullParameter(paymentDateRepository, "paymentDateRepository");
        Intrinsics.checkNotNullParameter(applicationState, "applicationState");
        this.paymentDateRepository = paymentDateRepository;
        this.applicationState = applicationState;
        // Starts as an empty composite, so unsubscribing before the first load is valid.
        this.subscription = new rx.subscriptions.CompositeSubscription();
    }
}
