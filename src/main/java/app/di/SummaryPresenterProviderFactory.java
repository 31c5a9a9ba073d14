/*
 * Builds a WalkthroughPresenter from the module's holder field and the AccountPeriodsHolder
 * supplied by its provider, each time get is called.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.AccountPeriodsHolder;
import app.presenter2.WalkthroughPresenter;

/**
 Provides a walkthrough presenter.
 */
public final class SummaryPresenterProviderFactory implements Factory {
    public final ProfileModuleHolder module;

    public final Provider<AccountPeriodsHolder> accountProvider;


    public SummaryPresenterProviderFactory(
            ProfileModuleHolder module,
            Provider<AccountPeriodsHolder> accountProvider
    ) {
        this.module = module;
        this.accountProvider = accountProvider;
    }


    @Override
    public Object get() {
        ProfileModuleHolder module = this.module;
        final AccountPeriodsHolder account = accountProvider.get();
        // module.holder is read only after the provider is resolved, so a null module throws here.
        return new WalkthroughPresenter(module.holder, account);
    }
}
