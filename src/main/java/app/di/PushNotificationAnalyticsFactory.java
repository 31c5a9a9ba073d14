/*
 * Dagger factory that hands its AnalyticsModule, the injected AnalyticsService set and the "Push
 * Notification" label to k.a.a.a.a.A, and returns that call's result.
 */
package app.di;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.analytics.AnalyticsService;

public final class PushNotificationAnalyticsFactory implements Factory {
    public final AnalyticsModule appModule;
    public final Provider<Set<AnalyticsService>> analyticsTrackers;

    public PushNotificationAnalyticsFactory(AnalyticsModule appModule,
                                            Provider<Set<AnalyticsService>> analyticsTrackers) {
        this.appModule = appModule;
        this.analyticsTrackers = analyticsTrackers;
    }

    @Override public Object get() {
        Set<AnalyticsService> analyticsTrackers = this.analyticsTrackers.get();
        // The same set is passed twice, before and after the two string arguments. The module is
        // not null-checked here.
        return k.a.a.a.a.A(appModule, analyticsTrackers, "analyticsServices", "Push Notification", analyticsTrackers);
    }
}
