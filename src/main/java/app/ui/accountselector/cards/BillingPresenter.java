package app.ui.accountselector.cards;

import app.core.state.ApplicationState;

/**
 * Pairs the application state, which knows the selected property, with a row's selection tick.
 */
public class BillingPresenter {

    public final ApplicationState accountManager;
    public final BillingSource tickIcon;

    public BillingPresenter(ApplicationState accountManager, BillingSource tickIcon) {
        this.accountManager = accountManager;
        this.tickIcon = tickIcon;
    }
}
