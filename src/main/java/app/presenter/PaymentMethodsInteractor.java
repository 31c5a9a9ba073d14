/*
 * Sends a default-payment-method change through the customer service and passes the list the
 * server returns to a callback. The response is mapped to a list of PaymentMethod, and
 * AccountPaymentMethodsSubscriber handles that list as a side effect. The list is then delivered
 * to the callback on the main scheduler, while the network work runs on io.
 */
package app.presenter;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import nz.co.alvorio.android.model.PaymentMethod;
import nz.co.alvorio.android.services.CustomerService;

import app.core.state.ApplicationState;
import app.schedulers.SchedulerProvider;

import rx.Subscription;

public class PaymentMethodsInteractor {
    public final CustomerService customerService;
    public final ApplicationState state;
    public final SchedulerProvider schedulerProvider;
    public Subscription subscription;

    public interface PaymentMethodsCallback {
        void onPaymentMethodsComplete();

        void onPaymentMethodsError(Throwable th);

        void onPaymentMethods(List<PaymentMethod> list);
    }

    public PaymentMethodsInteractor(CustomerService customerService, ApplicationState state, SchedulerProvider schedulerProvider) {
        new AtomicReference<>();
        this.customerService = customerService;
        this.state = state;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Makes the given method the account's default, stores the payment methods the server returns
     * on the account (the cart takes its preferred one) and reports them.
     */
    @SuppressWarnings("unchecked")
    public void interact(String accountNumber, int paymentMethodId, String paymentMethodType, final PaymentMethodsCallback callback) {
        // Order matters here. doOnNext comes after map, so the side effect sees the mapped list.
        // It also comes before observeOn, so it finishes on the io thread before the callback's
        // onPaymentMethods runs on main.
        customerService.setDefaultPaymentMethod(accountNumber, paymentMethodId, paymentMethodType)
                .map(PaymentMethodsMapper.INSTANCE)
                .doOnNext(new AccountPaymentMethodsSubscriber(this, accountNumber))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(new rx.Observer<List<PaymentMethod>>() {
                    // Runs after a successful onNext; once onError fires, neither onNext nor
                    // onCompleted follows.
                    @Override
                    public void onCompleted() {
                        callback.onPaymentMethodsComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onPaymentMethodsError(e);
                    }

                    @Override
                    public void onNext(List<PaymentMethod> paymentMethods) {
                        callback.onPaymentMethods(paymentMethods);
                    }
                });
    }
}
