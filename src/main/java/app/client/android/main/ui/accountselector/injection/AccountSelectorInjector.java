package app.client.android.main.ui.accountselector.injection;

import nz.co.alvorio.android.ui.view.AccountSelectorOverviewView;

/**
 * Injector returned by AppComponent.createAccountSelector: sets the presenter of an
 * AccountSelectorOverviewView.
 */
public interface AccountSelectorInjector {
    void inject(AccountSelectorOverviewView view);
}
