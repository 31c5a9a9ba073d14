package app.presenter;

import nz.co.alvorio.android.model.Account;

import app.repository.CustomerRepository;
import app.display.AccountSelector;

import v.c;
import v.n_2;

public class SelectedAccountInteractor {
    public final CustomerRepository accountRepository;
    public final AccountSelector settings;
    public n_2 subscription = new v.w.a();

    public interface SelectedAccountCallback {
        void onAccountLoaded(Account account);

        void onAccountError(Throwable th);
    }

    public SelectedAccountInteractor(CustomerRepository accountRepository,
                                     AccountSelector settings) {
        this.accountRepository = accountRepository;
        this.settings = settings;
    }

    /**
     * May be called repeatedly; i() is called only while f() returns false.
     */
    public void unsubscribe() {
        if (! subscription.f()) {
            subscription.i();
        }
    }

    /**
     * Picks one account from the repository's list through settings.selectAccount, then passes
     * either that account or the error to callback. Completion is ignored.
     */
    public void loadAccount(final SelectedAccountCallback callback) {
        subscription = accountRepository.getAccounts()
                .k(settings::selectAccount)
                .m(new c() {
                    @Override
                    public void b(Object obj) {
                        callback.onAccountLoaded((Account) obj);
                    }

                    @Override
                    public void a() {

                    }

                    @Override
                    public void d(Throwable th) {
                        callback.onAccountError(th);
                    }
                });
    }
}
