/*
 * Supplies the analytics object for the alerts screen. On every get(), the current set of
 * AnalyticsService goes to Values.analytics_newcache together with the AnalyticsModule and the
 * label "Alerts".
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;


import app.analytics.AnalyticsService;
import app.util.text.Values;

public final class AlertsAnalyticsProvider implements Factory {
    public final AnalyticsModule module;
    public final Provider<Set<AnalyticsService>> analyticsServicesProvider;

    public AlertsAnalyticsProvider(AnalyticsModule analyticsModule, Provider<Set<AnalyticsService>> analyticsServicesProvider) {
        this.module = analyticsModule;
        this.analyticsServicesProvider = analyticsServicesProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        Set<AnalyticsService> set = this.analyticsServicesProvider.get();
        // The set appears twice: beside the "analyticsServices" name and again at the end of the
        // argument list.
        return Values.analytics_newcache(analyticsModule, set, "analyticsServices", "Alerts", set);
    }
}
