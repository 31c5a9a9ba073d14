package app.client.android.main.ui.accountselector.injection;

import app.ui.accountselector.AccountSelectorView;
import nz.co.alvorio.android.ui.view.utilityview.UtilityIconView;
import nz.co.alvorio.android.ui.view.utilityview.UtilityTextView;

/**
 * Module argument of AppComponent.createAccountSelector: the selector view and the two utility
 * views that AccountSelectorOverviewView hands over when it injects itself.
 */
public class AccountSelectorModule {
    public final AccountSelectorView view;
    public final UtilityIconView utilityIconView;
    public final UtilityTextView utilityTextView;

    public AccountSelectorModule(AccountSelectorView view, UtilityIconView utilityIconView, UtilityTextView utilityTextView) {
        this.view = view;
        this.utilityIconView = utilityIconView;
        this.utilityTextView = utilityTextView;
    }
}
