/*
 * Dagger factory that, on each get(), fetches the analytics service set from its provider and
 * returns whatever Values.analytics_newcache builds from the module, that set, a key and a label.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;

import app.analytics.AnalyticsService;
import app.util.text.Values;

public final class AnalyticsSetFactoryA implements Factory {
    public final AnalyticsModule module;
    public final Provider<Set<AnalyticsService>> setProvider;

    public AnalyticsSetFactoryA(AnalyticsModule module, Provider<Set<AnalyticsService>> setProvider) {
        this.module = module;
        this.setProvider = setProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        Set<AnalyticsService> set = setProvider.get();
        // The set is passed twice, as the second and the last argument; only the fourth argument
        // differs from the sibling analytics set factories.
        return Values.analytics_newcache(module, set, "analyticsServices", "FGF", set);
    }
}
