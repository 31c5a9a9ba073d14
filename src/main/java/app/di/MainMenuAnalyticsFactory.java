/*
 * Dagger factory that passes its AnalyticsModule and the provided set of AnalyticsService objects
 * to Values.analytics_newcache, with the strings analyticsServices and Main Menu, and returns
 * whatever that helper produces.
 */
package app.di;

import java.util.Set;

import app.analytics.AnalyticsService;
import app.util.text.Values;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMenuAnalyticsFactory implements Factory {
    public final AnalyticsModule module;

    public final Provider<Set<AnalyticsService>> analyticsServices;

    public MainMenuAnalyticsFactory(
            AnalyticsModule module,
            Provider<Set<AnalyticsService>> analyticsServices) {
        this.module = module;
        this.analyticsServices = analyticsServices;
    }

    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        Set<AnalyticsService> set = analyticsServices.get();
        // The set goes in twice, second and last; the helper is called anew on every get.
        return Values.analytics_newcache(module, set, "analyticsServices", "Main Menu", set);
    }
}
