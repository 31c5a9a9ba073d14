/*
 * Dagger factory that builds a new GetAccountInteractor around the CustomerRepository taken from
 * its provider on each get call. The RequestHolder module is only null-checked and adds nothing to
 * the result.
 */
package app.di;

import java.util.Objects;

import app.repository.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.alvorio.android.interactor.GetAccountInteractor;

public final class AccountInteractorFactory implements Factory {
    public final RequestHolder module;

    public final Provider<CustomerRepository> repository;

    public AccountInteractorFactory(
            RequestHolder module,
            Provider<CustomerRepository> repository) {
        this.module = module;
        this.repository = repository;
    }

    @Override
    public Object get() {
        RequestHolder module = this.module;
        CustomerRepository repository = this.repository.get();
        // The repository provider has already been queried, so a null module throws
        // NullPointerException after that dependency exists.
        Objects.requireNonNull(module);
        GetAccountInteractor getAccountInteractor = new GetAccountInteractor(repository);
        return getAccountInteractor;
    }
}
