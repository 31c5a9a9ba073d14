/*
 * Holds what a show-more/show-less click needs: the view to collapse or expand, an analytics
 * tracker and the expanded flag.
 */
package app.ui.timeline;

import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics.AnalyticsTracker;

public final class ShowMoreLessPresenter {
    public final AnalyticsTracker analytics;
    public final ShowMoreLessView view;
    public AtomicBoolean expanded;

    public ShowMoreLessPresenter(ShowMoreLessView showMoreLessButtonView, AnalyticsTracker analyticsAccountHistory) {
        this.view = showMoreLessButtonView;
        this.analytics = analyticsAccountHistory;
    }
}
