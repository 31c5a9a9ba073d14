/*
 * Dagger factory that passes the module and the analytics service set to Values.analytics_newcache
 * with the same key as its sibling set factories, differing from them only in the fourth argument.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;

import app.analytics.AnalyticsService;
import app.util.text.Values;

public final class DefaultAnalyticsSetFactory implements Factory {
    public final AnalyticsModule module;
    public final Provider<Set<AnalyticsService>> setProvider;

    public DefaultAnalyticsSetFactory(AnalyticsModule module, Provider<Set<AnalyticsService>> setProvider) {
        this.module = module;
        this.setProvider = setProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        // The provider is queried on every call, so each result is built from the set current at
        // that moment.
        Set<AnalyticsService> set = setProvider.get();
        return Values.analytics_newcache(module, set, "analyticsServices", "", set);
    }
}
