/*
 * Loads the account list from the customer repository, lets AccountSelector pick one account, and
 * reports that account or the error to a callback. No scheduler is applied, so the callbacks run
 * on the thread the repository's stream emits on.
 */
package app.presenter;

import nz.co.alvorio.android.model.Account;

import app.repository.CustomerRepository;
import app.display.AccountSelector;

import rx.Observer;
import rx.Subscription;

public class SelectedAccountInteractor {
    public final CustomerRepository accountRepository;
    public final AccountSelector settings;
    public Subscription subscription = new rx.subscriptions.CompositeSubscription();

    public interface SelectedAccountCallback {
        void onAccountLoaded(Account account);

        void onAccountError(Throwable th);
    }

    public SelectedAccountInteractor(CustomerRepository accountRepository,
                                     AccountSelector settings) {
        this.accountRepository = accountRepository;
        this.settings = settings;
    }

    public void unsubscribe() {
        // Skips the call when already unsubscribed; called before any load, it acts on the initial
        // empty composite.
        if (! subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void loadAccount(final SelectedAccountCallback callback) {
        // The new subscription replaces the stored one; an earlier load is cancelled only if
        // unsubscribe was called first.
        subscription = accountRepository.getAccounts()
                .map(settings::selectAccount)
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object obj) {
                        callback.onAccountLoaded((Account) obj);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable th) {
                        callback.onAccountError(th);
                    }
                });
    }
}
