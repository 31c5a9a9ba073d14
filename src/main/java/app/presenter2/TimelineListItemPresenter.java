package app.presenter2;

import android.graphics.ColorMatrixColorFilter;
import android.util.ArrayMap;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.TimeLineEvent;

import app.analytics.AnalyticsTracker;
import app.ui.contract.TitledCardView;
import app.ui.util.GrayscaleFilters;

public final class TimelineListItemPresenter {
    public static final String TAG = TimelineListItemPresenter.class.getSimpleName();

    public final TitledCardView view;

    public final AnalyticsTracker analytics;

    public final ArrayMap<String, Integer> eventIconMap;

    public TimeLineEvent timelineEvent;

    /**
     * This references the shared grayscale filter, so all instances hold the same object.
     */
    public final ColorMatrixColorFilter colorFilter = GrayscaleFilters.GRAYSCALE_FILTER;

    public TimelineListItemPresenter(TitledCardView timelineListItemView, AnalyticsTracker analyticsTracker) {
        this.view = timelineListItemView;
        this.analytics = analyticsTracker;
        // Event types missing from this map have no entry, and ArrayMap.get returns null for them.
        this.eventIconMap = new ArrayMap<>();
        this.eventIconMap.put("customer", R.drawable.ic_timeline_event_customer);
        this.eventIconMap.put("retailer", R.drawable.ic_timeline_event_brand);
        this.eventIconMap.put("alert", R.drawable.ic_timeline_event_alert);
        this.eventIconMap.put("notification_events", R.drawable.ic_timeline_event_notification);
    }
}
