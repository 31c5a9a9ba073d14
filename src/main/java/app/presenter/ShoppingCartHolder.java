/*
 * Holds the application state and the shopping cart, and sums the units used across billing
 * periods.
 */
package app.presenter;

import nz.co.alvorio.android.core.ShoppingCart;

import app.core.state.ApplicationState;

public class ShoppingCartHolder {
    public final ShoppingCart shoppingCart;
    public final ApplicationState appState;

    /**
     * The parameters come in state-then-cart order, the reverse of the field declarations.
     */
    public ShoppingCartHolder(ApplicationState appState, ShoppingCart shoppingCart) {
        this.appState = appState;
        this.shoppingCart = shoppingCart;
    }


    /**
     * Units used over the given periods, in the account's billing unit.
     */
    public float totalUnits(nz.co.alvorio.android.model.Account account, java.util.List<nz.co.alvorio.android.model.BillingPeriod> periods) {
        float total = 0.0F;
        for (nz.co.alvorio.android.model.BillingPeriod period : periods) {
            // A plain float sum in list order, so an empty list gives 0; for example, 1.5 and 2.5
            // give 4.0.
            total += period.getUnitsUsedValue();
        }
        return total;
    }
}
