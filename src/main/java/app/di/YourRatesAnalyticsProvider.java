/*
 * Supplies the analytics object for the rates screen. Each get() reads the current set of
 * AnalyticsService and hands it, with the AnalyticsModule and the label "Your Rates", to
 * Values.analytics_newcache.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;


import app.analytics.AnalyticsService;
import app.util.text.Values;

public final class YourRatesAnalyticsProvider implements Factory {
    public final AnalyticsModule module;
    public final Provider<Set<AnalyticsService>> analyticsServicesProvider;

    public YourRatesAnalyticsProvider(AnalyticsModule analyticsModule, Provider<Set<AnalyticsService>> analyticsServicesProvider) {
        this.module = analyticsModule;
        this.analyticsServicesProvider = analyticsServicesProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        Set<AnalyticsService> set = this.analyticsServicesProvider.get();
        // The set appears both right after the module and as the last argument.
        return Values.analytics_newcache(analyticsModule, set, "analyticsServices", "Your Rates", set);
    }
}
