package app.dashboard.summary.adapter;

import app.analytics.AnalyticsTracker;

import o.h.b.g;

/**
 * Only holds its view and analytics tracker. It defines no behaviour of its own.
 */
public final class HealthCheckPresenter {
    public final HealthCheckView view;
    public final AnalyticsTracker analytics;

    public HealthCheckPresenter(HealthCheckView view, AnalyticsTracker analytics) {
        g.e(view, "view");
        g.e(analytics, "analytics");
        this.view = view;
        this.analytics = analytics;
    }
}
