/*
 * Each get() forwards the AnalyticsModule, the injected AnalyticsService set and the "Settings"
 * label to k.a.a.a.a.A, like the other analytics factories here.
 */
package app.di;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.analytics.AnalyticsService;

public final class SettingsAnalyticsFactory implements Factory {
    public final AnalyticsModule appModule;
    public final Provider<Set<AnalyticsService>> analyticsTrackers;

    public SettingsAnalyticsFactory(AnalyticsModule appModule,
                                    Provider<Set<AnalyticsService>> analyticsTrackers) {
        this.appModule = appModule;
        this.analyticsTrackers = analyticsTrackers;
    }

    @Override public Object get() {
        Set<AnalyticsService> analyticsTrackers = this.analyticsTrackers.get();
        // The appModule field is passed directly, with no local copy or null check, and the set
        // appears twice in the argument list.
        return k.a.a.a.a.A(appModule, analyticsTrackers, "analyticsServices", "Settings", analyticsTrackers);
    }
}
