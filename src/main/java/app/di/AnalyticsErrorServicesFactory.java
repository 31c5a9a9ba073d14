package app.di;

import java.util.Set;

import n.a.a;

import app.analytics.AnalyticsService;
import app.util.text.Values;

/*
Provides the analytics services for the error screen.
 */
public final class AnalyticsErrorServicesFactory implements l.b.b {
    public final AnalyticsModule module;
    public final a<Set<AnalyticsService>> analyticsProvider;

    /**
     * Creates a new error services factory.
     */
    public AnalyticsErrorServicesFactory(
            AnalyticsModule module,
            a<Set<AnalyticsService>> analyticsProvider
    ) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * The same service set is passed twice, with the name "analyticsServices". Only the "Error
     * screen" label differs from DemoAnalyticsServicesFactory.
     */
    @Override
    public Object get() {
        final AnalyticsModule module = this.module;
        final Set<AnalyticsService> analytics = analyticsProvider.get();

        return Values.newCache(
                module,
                analytics,
                "analyticsServices",
                "Error screen",
                analytics
        );
    }
}
