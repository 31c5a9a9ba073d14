/*
 * Carries the ContentView plus the account and property card sources. PaymentPresenterFactory4
 * reads only the ContentView and takes its card presenters from providers instead.
 */
package app.di;

import app.ui.accountselector.cards.AccountCardSource;
import app.ui.accountselector.cards.PropertyCardSource;
import app.ui.contract.ContentView;

public class PaymentModuleArgs {
    public final ContentView gateway;
    public final AccountCardSource pricingSource;
    public final PropertyCardSource config;

    public PaymentModuleArgs(ContentView gateway,
                             AccountCardSource pricingSource,
                             PropertyCardSource config) {
        this.gateway = gateway;
        this.pricingSource = pricingSource;

        this.config = config;
    }
}
