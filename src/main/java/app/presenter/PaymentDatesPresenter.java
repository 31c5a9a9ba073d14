/*
 * Holds the payment date repository, the application state and a subscription, and declares
 * callbacks for a loaded PaymentDates result or the error that stopped loading.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.PaymentDates;
import nz.co.alvorio.android.model.TestableAnnotation;

import app.core.state.ApplicationState;
import app.repository.CustomerServiceDeps;


import rx.Subscription;

@TestableAnnotation
public class PaymentDatesPresenter {

    public final CustomerServiceDeps paymentDateRepository;
    public final ApplicationState applicationState;
    public Subscription subscription;

    /**
     * Implementers receive either the payment dates or the error, through separate methods.
     */
    public interface PaymentDatesListener {
        void onPaymentDates(PaymentDates paymentDates);
        void onPaymentDatesError(Throwable th);
    }

    public PaymentDatesPresenter(CustomerServiceDeps paymentDateRepository, ApplicationState applicationState) {
        // A null repository or a null state throws at construction with the parameter name.
        Intrinsics.checkNotNullParameter(paymentDateRepository, "paymentDateRepository");
        Intrinsics.checkNotNullParameter(applicationState, "applicationState");
        this.paymentDateRepository = paymentDateRepository;
        this.applicationState = applicationState;
        // Starts as an empty composite, so the field is never null after construction.
        this.subscription = new rx.subscriptions.CompositeSubscription();
    }
}
