/*
 * Passes its AnalyticsModule, the injected AnalyticsService set and the "Security" label to
 * k.a.a.a.a.A, and returns that call's result from each get().
 */
package app.di;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.analytics.AnalyticsService;

public final class SecurityAnalyticsFactory implements Factory {
    public final AnalyticsModule appModule;
    public final Provider<Set<AnalyticsService>> analyticsTrackers;

    public SecurityAnalyticsFactory(AnalyticsModule appModule,
                                    Provider<Set<AnalyticsService>> analyticsTrackers) {
        this.appModule = appModule;
        this.analyticsTrackers = analyticsTrackers;
    }

    @Override public Object get() {
        AnalyticsModule module = appModule;
        Set<AnalyticsService> analyticsTrackers = this.analyticsTrackers.get();
        // The set is fetched once and passed in two positions. The module is not null-checked
        // before the call.
        return k.a.a.a.a.A(module, analyticsTrackers, "analyticsServices", "Security", analyticsTrackers);
    }
}
