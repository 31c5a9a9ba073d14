/*
 * Supplies the analytics object for the account-history screen. Each get() reads the injected set
 * of AnalyticsService and passes it, with the module and the label "Account history", to
 * Values.analytics_newcache.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;


import app.analytics.AnalyticsService;
import app.util.text.Values;

public final class AccountHistoryAnalyticsProvider implements Factory {
    public final AnalyticsModule module;
    public final Provider<Set<AnalyticsService>> setProvider;

    public AccountHistoryAnalyticsProvider(AnalyticsModule analyticsModule, Provider<Set<AnalyticsService>> setProvider) {
        this.module = analyticsModule;
        this.setProvider = setProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        Set<AnalyticsService> set = this.setProvider.get();
        // The same set is passed twice: once right after the module and once as the last argument.
        return Values.analytics_newcache(analyticsModule, set, "analyticsServices", "Account history", set);
    }
}
