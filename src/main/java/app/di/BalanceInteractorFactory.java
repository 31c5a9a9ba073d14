/*
 * Builds a ContactUsPresenter from the injected CustomerRepositoryDeps on each get(). The
 * SettingsViewModule is held only for a null check, and its view is not passed on.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.presenter.ContactUsPresenter;
import app.repository.CustomerRepositoryDeps;

public final class BalanceInteractorFactory implements Factory {
    public final SettingsViewModule view;
    public final Provider<CustomerRepositoryDeps> balanceRepository;

    public BalanceInteractorFactory(SettingsViewModule view,
                                    Provider<CustomerRepositoryDeps> balanceRepository) {
        this.view = view;
        this.balanceRepository = balanceRepository;
    }

    @Override public Object get() {
        SettingsViewModule module = view;
        // The dependency is resolved before the module check, so the provider runs even when the
        // module is null.
        CustomerRepositoryDeps balanceRepository = this.balanceRepository.get();
        Objects.requireNonNull(module);
        return new ContactUsPresenter(balanceRepository);
    }
}
