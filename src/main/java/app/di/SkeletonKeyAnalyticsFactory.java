/*
 * Each get() fetches the injected AnalyticsService set and passes it, with the AnalyticsModule and
 * the "Skeleton key" label, to k.a.a.a.a.A, then returns that result.
 */
package app.di;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.analytics.AnalyticsService;

public final class SkeletonKeyAnalyticsFactory implements Factory {
    public final AnalyticsModule appModule;
    public final Provider<Set<AnalyticsService>> analyticsTrackers;

    public SkeletonKeyAnalyticsFactory(AnalyticsModule appModule,
                                       Provider<Set<AnalyticsService>> analyticsTrackers) {
        this.appModule = appModule;
        this.analyticsTrackers = analyticsTrackers;
    }

    @Override public Object get() {
        AnalyticsModule module = appModule;
        Set<AnalyticsService> analyticsTrackers = this.analyticsTrackers.get();
        // The argument order matches the other analytics factories: module, set,
        // "analyticsServices", label, set again.
        return k.a.a.a.a.A(module, analyticsTrackers, "analyticsServices", "Skeleton key", analyticsTrackers);
    }
}
