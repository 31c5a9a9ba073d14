/*
 * Supplies the analytics object for the legal screen. The injected set of AnalyticsService is
 * fetched on every get() and handed, with the module and the label "Legal", to
 * Values.analytics_newcache.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;


import app.analytics.AnalyticsService;
import app.util.text.Values;

public final class LegalAnalyticsProvider implements Factory {
    public final AnalyticsModule module;
    public final Provider<Set<AnalyticsService>> analyticsServicesProvider;

    public LegalAnalyticsProvider(AnalyticsModule analyticsModule, Provider<Set<AnalyticsService>> analyticsServicesProvider) {
        this.module = analyticsModule;
        this.analyticsServicesProvider = analyticsServicesProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        Set<AnalyticsService> set = this.analyticsServicesProvider.get();
        // The set is passed twice, and the label "Legal" sits between the two copies.
        return Values.analytics_newcache(analyticsModule, set, "analyticsServices", "Legal", set);
    }
}
