/*
 * Dagger factory that builds a new GetAccountInteractor from the CustomerRepository its provider
 * supplies on each get() call. The AccountInteractorFactory3 holder is kept only to be
 * null-checked and adds nothing else to the result.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.repository.CustomerRepository;
import nz.co.alvorio.android.interactor.GetAccountInteractor;

public final class AccountInteractorProvider implements Factory {
    public final AccountInteractorFactory3 view;
    public final Provider<CustomerRepository> accountRepository;

    public AccountInteractorProvider(AccountInteractorFactory3 view,
                                     Provider<CustomerRepository> accountRepository) {
        this.view = view;
        this.accountRepository = accountRepository;
    }

    @Override public Object get() {
        AccountInteractorFactory3 module = view;
        // The repository is fetched before the holder check, so its provider runs even when the
        // holder is null. A null repository then fails the check labelled "repository".
        CustomerRepository accountRepository = this.accountRepository.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(accountRepository, "repository");
        return new GetAccountInteractor(accountRepository);
    }
}
