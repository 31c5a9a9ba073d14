/*
 * Dagger factory that passes the module and the analytics service set to Values.analytics_newcache
 * with the "Experience" label and returns the result.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;

import app.analytics.AnalyticsService;
import app.util.text.Values;

public final class ExperienceAnalyticsSetFactory implements Factory {
    public final AnalyticsModule module;
    public final Provider<Set<AnalyticsService>> setProvider;

    public ExperienceAnalyticsSetFactory(AnalyticsModule module, Provider<Set<AnalyticsService>> setProvider) {
        this.module = module;
        this.setProvider = setProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        Set<AnalyticsService> set = setProvider.get();
        // The set is supplied both as the second and the last argument; the key matches the other
        // analytics set factories.
        return Values.analytics_newcache(module, set, "analyticsServices", "Experience", set);
    }
}
