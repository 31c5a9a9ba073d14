/*
 * Loads the customer's accounts from the repository and hands each emitted list, or an error, to a
 * listener. Only one load subscription is kept live at a time.
 */
package app.presenter;

import java.util.List;

import nz.co.alvorio.android.model.Account;

import app.repository.CustomerRepository;

import rx.Observer;
import rx.Subscription;

public class AccountsPresenter {
    public final CustomerRepository accountRepository;
    /**
     * Starts as an empty composite, so clearSubscription works before the first load.
     */
    public Subscription subscription = new rx.subscriptions.CompositeSubscription();

    public AccountsPresenter(CustomerRepository customerRepository) {
        this.accountRepository = customerRepository;
    }

    /**
     * Unsubscribes the current load only while it is still live, so repeated calls have no further
     * effect.
     */
    public void clearSubscription() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void loadAccounts(AccountsListener accountsListener) {
        // Cancels any earlier load first, so only the latest listener receives results.
        clearSubscription();
        subscription = accountRepository.getAccounts().subscribe(new Observer() {
            @Override
            public void onNext(Object o) {
                List<Account> list = (List<Account>) o;
                accountsListener.onAccountsLoaded(list);
            }

            @Override
            public void onError(Throwable throwable) {
                accountsListener.onAccountsError(throwable);
            }

            // Completion needs no action, because the listener only hears lists and errors.
            @Override
            public void onCompleted() {

            }
        });
    }

    public interface AccountsListener {
        void onAccountsLoaded(List<Account> list);
        void onAccountsError(Throwable th);
    }
}
