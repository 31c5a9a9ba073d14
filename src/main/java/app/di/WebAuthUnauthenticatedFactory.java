package app.di;

import java.util.Set;

import app.analytics.AnalyticsService;

public final class WebAuthUnauthenticatedFactory implements l.b.b {
    public final AnalyticsModule module;
    public final n.a.a<Set<AnalyticsService>> analyticsServicesProvider;

    public WebAuthUnauthenticatedFactory(AnalyticsModule module, n.a.a<Set<AnalyticsService>> analyticsServicesProvider) {
        this.module = module;
        this.analyticsServicesProvider = analyticsServicesProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        Set<AnalyticsService> set = this.analyticsServicesProvider.get();
        // Same call shape as the other AnalyticsModule factories, differing only in the "Web Auth
        // - Unauthenticated" label. The set is passed twice.
        return k.a.a.a.a.A(module, set, "analyticsServices", "Web Auth - Unauthenticated", set);
    }
}
