package app.dashboard.summary.adapter;

import app.analytics.AnalyticsTracker;

import o.h.b.g;

/**
 * Only holds the view and the tracker that the card's click listeners reach through it.
 */
public final class PaymentPlanPresenter {
    public final PaymentPlanView view;
    public final AnalyticsTracker analytics;

    public PaymentPlanPresenter(PaymentPlanView view, AnalyticsTracker analytics) {
        g.e(view, "view");
        g.e(analytics, "analytics");
        this.view = view;
        this.analytics = analytics;
    }
}
