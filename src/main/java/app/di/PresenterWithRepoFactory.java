package app.di;

import n.a.a;

import app.display.AccountSelector;
import app.presenter.SelectedAccountInteractor;
import app.repository.CustomerRepository;

public final class PresenterWithRepoFactory implements l.b.b {
    public final a<CustomerRepository> repositoryProvider;

    public final a<AccountSelector> settingsProvider;

    public PresenterWithRepoFactory(
            a<CustomerRepository> repositoryProvider,
            a<AccountSelector> settingsProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Builds a new SelectedAccountInteractor on each call from the two providers alone; no module
     * is involved.
     */
    @Override
    public Object get() {
        final CustomerRepository repository = repositoryProvider.get();
        final AccountSelector settings = settingsProvider.get();
        return new SelectedAccountInteractor(repository, settings);
    }
}
