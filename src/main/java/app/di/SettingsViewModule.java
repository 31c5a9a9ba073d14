package app.di;

import app.ui.contract.SignupView;

/**
 * Holds a view. BalanceInteractorFactory checks this module for null but never passes the view on.
 */
public final class SettingsViewModule {
    public final SignupView view;

    public SettingsViewModule(SignupView view) {
        o.h.b.g.e(view, "view");
        this.view = view;
    }
}
