/*
 * Loads the cached customer from the repository and hands it, or the failure, to a callback. The
 * subscription field starts as an empty composite, so unsubscribe can be called before any load.
 * loadCustomer cancels the previous load first, so each interactor has at most one load live at a
 * time.
 */
package app.presenter;

import nz.co.alvorio.android.model.Customer;

import app.repository.CustomerRepository;

import rx.Observer;
import rx.Subscription;

public class CustomerInteractor {

    public final CustomerRepository accountRepository;
    public Subscription subscription = new rx.subscriptions.CompositeSubscription();

    public interface CustomerCallback {
        void onCustomer(Customer customer);

        void onCustomerError(Throwable th);
    }

    public CustomerInteractor(CustomerRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    public void unsubscribe() {
        // Skips the call when already unsubscribed, which makes unsubscribe safe to repeat.
        if (! subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void loadCustomer(final CustomerCallback callback) {
        unsubscribe();
        subscription = accountRepository.getCachedCustomer()
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object obj) {
                        callback.onCustomer((Customer) obj);
                    }

                    @Override
                    public void onError(Throwable th) {
                        callback.onCustomerError(th);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
