package app.di;

import java.util.Set;

import n.a.a;

import app.analytics.AnalyticsService;
import app.util.text.Values;

public final class AccountHistoryAnalyticsProvider implements l.b.b {
    public final AnalyticsModule module;
    public final a<Set<AnalyticsService>> setProvider;

    public AccountHistoryAnalyticsProvider(AnalyticsModule analyticsModule, a<Set<AnalyticsService>> setProvider) {
        this.module = analyticsModule;
        this.setProvider = setProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        Set<AnalyticsService> set = this.setProvider.get();
        // The label "Account history" is all that sets this provider apart from its sibling
        // analytics providers; the set is passed twice.
        return Values.createAnalytics(analyticsModule, set, "analyticsServices", "Account history", set);
    }
}
