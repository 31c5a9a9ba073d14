/*
 * Creates a SelectedAccountInteractor from a CustomerRepository and an AccountSelector. Both
 * providers are resolved on every get call and passed in that order. The factory keeps no module
 * and performs no checks.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.display.AccountSelector;
import app.presenter.SelectedAccountInteractor;
import app.repository.CustomerRepository;

public final class PresenterWithRepoFactory implements Factory {
    public final Provider<CustomerRepository> repositoryProvider;

    public final Provider<AccountSelector> settingsProvider;

    public PresenterWithRepoFactory(
            Provider<CustomerRepository> repositoryProvider,
            Provider<AccountSelector> settingsProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        final CustomerRepository repository = repositoryProvider.get();
        final AccountSelector settings = settingsProvider.get();
        return new SelectedAccountInteractor(repository, settings);
    }
}
