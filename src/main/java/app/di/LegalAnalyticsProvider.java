package app.di;

import java.util.Set;

import n.a.a;

import app.analytics.AnalyticsService;
import app.util.text.Values;

public final class LegalAnalyticsProvider implements l.b.b {
    public final AnalyticsModule module;
    public final a<Set<AnalyticsService>> analyticsServicesProvider;

    public LegalAnalyticsProvider(AnalyticsModule analyticsModule, a<Set<AnalyticsService>> analyticsServicesProvider) {
        this.module = analyticsModule;
        this.analyticsServicesProvider = analyticsServicesProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        Set<AnalyticsService> set = this.analyticsServicesProvider.get();
        // Only the "Legal" label sets this provider apart from the sibling analytics providers.
        // The set is fetched on each call.
        return Values.createAnalytics(analyticsModule, set, "analyticsServices", "Legal", set);
    }
}
