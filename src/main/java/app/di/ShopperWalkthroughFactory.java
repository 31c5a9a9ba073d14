/*
 * Returns, unchanged, what k.a.a.a.a.A yields for the module, the provided AnalyticsService set
 * and two string literals.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;

import app.analytics.AnalyticsService;

public final class ShopperWalkthroughFactory implements Factory {
    public final AnalyticsModule module;
    public final Provider<Set<AnalyticsService>> analyticsServicesProvider;

    public ShopperWalkthroughFactory(AnalyticsModule module, Provider<Set<AnalyticsService>> analyticsServicesProvider) {
        this.module = module;
        this.analyticsServicesProvider = analyticsServicesProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        Set<AnalyticsService> set = this.analyticsServicesProvider.get();
        // The same set appears in the second and last positions. The label Shopper Walkthrough is
        // the only argument that differs from the two sibling analytics factories.
        return k.a.a.a.a.A(module, set, "analyticsServices", "Shopper Walkthrough", set);
    }
}
