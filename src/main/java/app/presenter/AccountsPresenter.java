package app.presenter;

import java.util.List;

import nz.co.alvorio.android.model.Account;

import app.repository.CustomerRepository;

import v.c;
import v.n_2;

public class AccountsPresenter {
    public final CustomerRepository accountRepository;
    public n_2 subscription = new v.w.a();

    public AccountsPresenter(CustomerRepository customerRepository) {
        this.accountRepository = customerRepository;
    }

    /**
     * Called before each load so that only one accounts request is held at a time.
     */
    public void clearSubscription() {
        if (!subscription.f()) {
            subscription.i();
        }
    }

    public void loadAccounts(AccountsListener accountsListener) {
        clearSubscription();
        // The listener hears only the account list or the error. The empty third callback passes
        // nothing on.
        subscription = accountRepository.getAccounts().m(new c() {
            @Override
            public void b(Object o) {
                List<Account> list = (List<Account>) o;
                accountsListener.onAccountsLoaded(list);
            }

            @Override
            public void d(Throwable throwable) {
                accountsListener.onAccountsError(throwable);
            }

            @Override
            public void a() {

            }
        });
    }

    public interface AccountsListener {
        void onAccountsLoaded(List<Account> list);
        void onAccountsError(Throwable th);
    }
}
