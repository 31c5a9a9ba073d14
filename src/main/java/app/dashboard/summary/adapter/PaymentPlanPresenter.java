/*
 * Pairs a PaymentPlanView with an analytics tracker. AccountNumberClickListener uses the view to
 * open adjust-payment and PaymentPlanTapListener uses the tracker, both through the public final
 * fields.
 */
package app.dashboard.summary.adapter;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsTracker;


public final class PaymentPlanPresenter {
    public final PaymentPlanView view;
    public final AnalyticsTracker analytics;

    public PaymentPlanPresenter(PaymentPlanView view, AnalyticsTracker analytics) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.view = view;
        this.analytics = analytics;
    }
}
