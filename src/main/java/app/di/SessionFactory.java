/*
 * Dagger factory that builds a new AccountsPresenter around the CustomerRepository from its
 * provider. The RepositoryHolder module is only null-checked, after the repository has been
 * obtained, and its repository field is not read.
 */
package app.di;

import java.util.Objects;

import app.presenter.AccountsPresenter;
import app.repository.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory {
    public final RepositoryHolder module;

    public final Provider<CustomerRepository> userStore;

    public SessionFactory(
            RepositoryHolder module,
            Provider<CustomerRepository> userStore) {
        this.module = module;
        this.userStore = userStore;
    }

    @Override
    public Object get() {
        RepositoryHolder module = this.module;
        CustomerRepository userStore = this.userStore.get();
        Objects.requireNonNull(module);
       AccountsPresenter accountsPresenter = new AccountsPresenter(userStore);
        return accountsPresenter;
    }
}
