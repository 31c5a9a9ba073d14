package app.di;

import java.util.Set;

import app.analytics.AnalyticsService;

public final class PropertySwitcherAnalyticsFactory implements l.b.b {
    public final AnalyticsModule module;
    public final n.a.a<Set<AnalyticsService>> analyticsServicesProvider;

    public PropertySwitcherAnalyticsFactory(AnalyticsModule module, n.a.a<Set<AnalyticsService>> analyticsServicesProvider) {
        this.module = module;
        this.analyticsServicesProvider = analyticsServicesProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        Set<AnalyticsService> set = this.analyticsServicesProvider.get();
        // Identical in shape to the other AnalyticsModule factories. Only the "Property Switcher"
        // label changes, and the set is passed twice.
        return k.a.a.a.a.A(module, set, "analyticsServices", "Property Switcher", set);
    }
}
