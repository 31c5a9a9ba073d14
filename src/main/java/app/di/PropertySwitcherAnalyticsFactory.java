/*
 * Returns the result of k.a.a.a.a.A unchanged, called with the module, the provided
 * AnalyticsService set and two string literals.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;

import app.analytics.AnalyticsService;

public final class PropertySwitcherAnalyticsFactory implements Factory {
    public final AnalyticsModule module;
    public final Provider<Set<AnalyticsService>> analyticsServicesProvider;

    public PropertySwitcherAnalyticsFactory(AnalyticsModule module, Provider<Set<AnalyticsService>> analyticsServicesProvider) {
        this.module = module;
        this.analyticsServicesProvider = analyticsServicesProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        Set<AnalyticsService> set = this.analyticsServicesProvider.get();
        // The set is passed twice, once second and once last. Only the label string separates this
        // call from the ones in ShopperWalkthroughFactory and WebAuthUnauthenticatedFactory.
        return k.a.a.a.a.A(module, set, "analyticsServices", "Property Switcher", set);
    }
}
