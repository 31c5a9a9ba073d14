/*
 * Returns a new PropertyCardPresenter built from module.config on each get(); a null module throws
 * NullPointerException when config is read.
 */
package app.di;

import dagger.internal.Factory;
import app.ui.accountselector.cards.PropertyCardPresenter;

public final class PlanUsageFactory implements Factory {
    public final PaymentModuleArgs module;

    public PlanUsageFactory(PaymentModuleArgs module) {
        this.module = module;
    }

    @Override
    public Object get() {
        PaymentModuleArgs module = this.module;
        return new PropertyCardPresenter(module.config);
    }
}
