/*
 * Supplies the analytics object for the vanilla welcome screen. Each get() fetches the set of
 * AnalyticsService and passes it, with the AnalyticsModule and the label "Vanilla welcome", to
 * Values.analytics_newcache.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;


import app.analytics.AnalyticsService;
import app.util.text.Values;

public final class VanillaWelcomeAnalyticsProvider implements Factory {
    public final AnalyticsModule module;
    public final Provider<Set<AnalyticsService>> analyticsServicesProvider;

    public VanillaWelcomeAnalyticsProvider(AnalyticsModule analyticsModule, Provider<Set<AnalyticsService>> analyticsServicesProvider) {
        this.module = analyticsModule;
        this.analyticsServicesProvider = analyticsServicesProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        Set<AnalyticsService> set = this.analyticsServicesProvider.get();
        // The same set is passed in two positions, around the "analyticsServices" name and the
        // screen label.
        return Values.analytics_newcache(analyticsModule, set, "analyticsServices", "Vanilla welcome", set);
    }
}
