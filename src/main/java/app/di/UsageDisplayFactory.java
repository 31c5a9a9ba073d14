/*
 * Returns a new AccountCardPresenter built from module.pricingSource on each get(). There is no
 * explicit check, so a null module throws when the field is read.
 */
package app.di;

import dagger.internal.Factory;
import app.ui.accountselector.cards.AccountCardPresenter;

public final class UsageDisplayFactory implements Factory {
    public final PaymentModuleArgs module;

    public UsageDisplayFactory(PaymentModuleArgs module) {
        this.module = module;
    }

    @Override
    public Object get() {
        PaymentModuleArgs module = this.module;
        return new AccountCardPresenter(module.pricingSource);
    }
}
