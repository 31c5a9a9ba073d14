/*
 * Supplies the analytics value for the error screen by reading the set of analytics services from
 * its provider and handing it to Values.analytics_newcache, together with the analytics module and
 * two fixed labels.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;


import app.analytics.AnalyticsService;
import app.util.text.Values;

/*
Provides the analytics services for the error screen.
 */
public final class AnalyticsErrorServicesFactory implements Factory {
    public final AnalyticsModule module;
    public final Provider<Set<AnalyticsService>> analyticsProvider;

    /**
     * Creates a new error services factory.
     */
    public AnalyticsErrorServicesFactory(
            AnalyticsModule module,
            Provider<Set<AnalyticsService>> analyticsProvider
    ) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        final AnalyticsModule module = this.module;
        final Set<AnalyticsService> analytics = analyticsProvider.get();

        // The same set goes in as both the second and the fifth argument. Only the "Error screen"
        // label separates this factory's call from the demo mode one.
        return Values.analytics_newcache(
                module,
                analytics,
                "analyticsServices",
                "Error screen",
                analytics
        );
    }
}
