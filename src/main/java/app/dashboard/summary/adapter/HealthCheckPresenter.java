/*
 * Pairs the HealthCheckView it drives with an analytics tracker; the constructor rejects a null
 * for either, and both stay fixed because the fields are final.
 */
package app.dashboard.summary.adapter;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsTracker;


public final class HealthCheckPresenter {
    public final HealthCheckView view;
    public final AnalyticsTracker analytics;

    public HealthCheckPresenter(HealthCheckView view, AnalyticsTracker analytics) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.view = view;
        this.analytics = analytics;
    }
}
