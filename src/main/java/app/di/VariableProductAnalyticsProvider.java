/*
 * Supplies the analytics object for the variable-product screen. The injected set of
 * AnalyticsService is read on every get() and given to Values.analytics_newcache along with the
 * module and the label "Variable Product".
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;


import app.analytics.AnalyticsService;
import app.util.text.Values;

public final class VariableProductAnalyticsProvider implements Factory {
    public final AnalyticsModule module;
    public final Provider<Set<AnalyticsService>> analyticsServicesProvider;

    public VariableProductAnalyticsProvider(AnalyticsModule analyticsModule, Provider<Set<AnalyticsService>> analyticsServicesProvider) {
        this.module = analyticsModule;
        this.analyticsServicesProvider = analyticsServicesProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        Set<AnalyticsService> set = this.analyticsServicesProvider.get();
        // The set is supplied twice, once after the module and once as the final argument.
        return Values.analytics_newcache(analyticsModule, set, "analyticsServices", "Variable Product", set);
    }
}
