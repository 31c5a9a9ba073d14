package app.di;

import java.util.Set;

import n.a.a;

import app.analytics.AnalyticsService;
import app.util.text.Values;

public final class VanillaWelcomeAnalyticsProvider implements l.b.b {
    public final AnalyticsModule module;
    public final a<Set<AnalyticsService>> analyticsServicesProvider;

    public VanillaWelcomeAnalyticsProvider(AnalyticsModule analyticsModule, a<Set<AnalyticsService>> analyticsServicesProvider) {
        this.module = analyticsModule;
        this.analyticsServicesProvider = analyticsServicesProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        Set<AnalyticsService> set = this.analyticsServicesProvider.get();
        // Differs from the sibling analytics providers only in the "Vanilla welcome" label. The
        // set is fetched on every call.
        return Values.createAnalytics(analyticsModule, set, "analyticsServices", "Vanilla welcome", set);
    }
}
