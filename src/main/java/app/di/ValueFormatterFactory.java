/*
 * Returns a new BillingPeriodSelector on each get(); the factory has no fields, so the shared
 * INSTANCE can serve every caller.
 */
package app.di;

import dagger.internal.Factory;
import app.display.BillingPeriodSelector;

public final class ValueFormatterFactory implements Factory {
    public static final ValueFormatterFactory INSTANCE = new ValueFormatterFactory();

    @Override
    public Object get() {
        return new BillingPeriodSelector();
    }
}
