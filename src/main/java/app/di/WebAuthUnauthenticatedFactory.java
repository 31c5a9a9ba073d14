/*
 * Returns the result of k.a.a.a.a.A as is, called with the module, the provided AnalyticsService
 * set and two string literals.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;

import app.analytics.AnalyticsService;

public final class WebAuthUnauthenticatedFactory implements Factory {
    public final AnalyticsModule module;
    public final Provider<Set<AnalyticsService>> analyticsServicesProvider;

    public WebAuthUnauthenticatedFactory(AnalyticsModule module, Provider<Set<AnalyticsService>> analyticsServicesProvider) {
        this.module = module;
        this.analyticsServicesProvider = analyticsServicesProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        Set<AnalyticsService> set = this.analyticsServicesProvider.get();
        // The set is repeated in the second and final positions. The label Web Auth -
        // Unauthenticated is the only argument that sets this call apart from the other two
        // analytics factories.
        return k.a.a.a.a.A(module, set, "analyticsServices", "Web Auth - Unauthenticated", set);
    }
}
