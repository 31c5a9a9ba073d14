/*
 * Supplies the analytics value for demo mode. It reads the set of analytics services from its
 * provider and passes it, with the analytics module and fixed labels, to
 * Values.analytics_newcache.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;


import app.analytics.AnalyticsService;
import app.util.text.Values;

/**
 * Provides the analytics services for demo mode.
 */
public final class DemoAnalyticsServicesFactory implements Factory {
    public final AnalyticsModule module;
    public final Provider<Set<AnalyticsService>> analyticsProvider;

    public DemoAnalyticsServicesFactory(
            AnalyticsModule module,
            Provider<Set<AnalyticsService>> analyticsProvider
    ) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        final AnalyticsModule module = this.module;
        final Set<AnalyticsService> analyticsServices = analyticsProvider.get();

        // The same set is passed as both the second and the fifth argument. This call matches the
        // error screen factory's call except for the "Demo mode" label.
        return Values.analytics_newcache(
                module,
                analyticsServices,
                "analyticsServices",
                "Demo mode",
                analyticsServices
        );
    }
}
