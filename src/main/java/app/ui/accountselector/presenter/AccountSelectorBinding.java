package app.ui.accountselector.presenter;

import app.ui.accountselector.AccountSelectorView;
import app.ui.accountselector.cards.AccountCardSource;
import app.ui.accountselector.cards.PropertyCardSource;
import app.ui.accountselector.cards.PropertyStatusSource;

/**
 * The views an account selector overview hands to its presenter: the overview itself, its utility
 * icons and its text block. The status source may be null (the overview has no warning icon).
 */
public class AccountSelectorBinding {
    public final AccountSelectorView view;
    public final AccountCardSource accountSource;
    public final PropertyCardSource propertySource;
    public final PropertyStatusSource statusSource;

    public AccountSelectorBinding(AccountSelectorView view, AccountCardSource accountSource,
                                  PropertyCardSource propertySource, PropertyStatusSource statusSource) {
        this.view = view;
        this.accountSource = accountSource;
        this.propertySource = propertySource;
        this.statusSource = statusSource;
    }
}
