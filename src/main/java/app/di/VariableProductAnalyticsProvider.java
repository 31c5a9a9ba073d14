package app.di;

import java.util.Set;

import n.a.a;

import app.analytics.AnalyticsService;
import app.util.text.Values;

public final class VariableProductAnalyticsProvider implements l.b.b {
    public final AnalyticsModule module;
    public final a<Set<AnalyticsService>> analyticsServicesProvider;

    public VariableProductAnalyticsProvider(AnalyticsModule analyticsModule, a<Set<AnalyticsService>> analyticsServicesProvider) {
        this.module = analyticsModule;
        this.analyticsServicesProvider = analyticsServicesProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        Set<AnalyticsService> set = this.analyticsServicesProvider.get();
        // Same as the sibling analytics providers except for the "Variable Product" label; the set
        // is fetched from its provider on every call.
        return Values.createAnalytics(analyticsModule, set, "analyticsServices", "Variable Product", set);
    }
}
