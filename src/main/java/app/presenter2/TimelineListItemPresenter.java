/*
 * Binds one timeline event to a card view and builds login-aware link spans for the event's text.
 * bindModel stores the event, which isUnReadNotificationEvent later reads, and picks the icon by
 * event type from a fixed four-entry map. replaceClickableLoginText swaps a URLSpan for a
 * LoginLinkSpan that points back to this presenter, whose analytics the span uses when clicked.
 */
package app.presenter2;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.util.SparseArray;
import android.util.ArrayMap;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.model.TimeLineEvent;

import app.analytics.AnalyticsTracker;
import app.core.constants.DateUtils2;
import app.display.PropertyLabelSource;
import app.ui.contract.TitledCardView;
import app.ui.util.GrayscaleFilters;

public final class TimelineListItemPresenter {
    public static final String TAG = TimelineListItemPresenter.class.getSimpleName();

    public final TitledCardView view;

    public final AnalyticsTracker analytics;

    /**
     * Maps an event type to a drawable resource. Types not in the map get a null icon.
     */
    public final ArrayMap<String, Integer> eventIconMap;

    public TimeLineEvent timelineEvent;

    public final ColorMatrixColorFilter colorFilter = GrayscaleFilters.GRAYSCALE_FILTER;

    public TimelineListItemPresenter(TitledCardView timelineListItemView, AnalyticsTracker analyticsTracker) {
        this.view = timelineListItemView;
        this.analytics = analyticsTracker;
        this.eventIconMap = new ArrayMap<>();
        this.eventIconMap.put("customer", R.drawable.ic_timeline_event_customer);
        this.eventIconMap.put("retailer", R.drawable.ic_timeline_event_brand);
        this.eventIconMap.put("alert", R.drawable.ic_timeline_event_alert);
        this.eventIconMap.put("notification_events", R.drawable.ic_timeline_event_notification);
    }

    /**
     * Shows the event on the view: title, date (with the property's label when the event belongs
     * to a known property), rich or plain description, and the type's icon, greyed out once read.
     */
    public void bindModel(TimeLineEvent event, Context context, PropertyLabelSource nameFormatter, SparseArray<Property> properties) {
        this.timelineEvent = event;
        view.setTitle(event.title);

        // A missing date gives "". With a property label the result is the label alone, or "date -
        // label" when a date exists.
        String date = event.date != null ? DateUtils2.formatDayMonthYear(event.date) : "";
        // Properties are looked up by the event's consumerId. A null array or no match leaves the
        // date without a label.
        Property property = properties != null ? properties.get(event.consumerId) : null;
        if (property != null) {
            String label = nameFormatter.propertyLabel(property);
            date = date.isEmpty() ? label : date + " - " + label;
        }
        view.setDate(date);

        String richDescription = event.getRichDescription();
        // An empty rich description counts as missing and falls back to the multiline plain
        // description.
        if (richDescription != null && !richDescription.isEmpty()) {
            view.setRichDescription(richDescription);
        } else {
            view.setDescription(event.getMultilineDescription());
        }

        Integer iconRes = eventIconMap.get(event.type);
        Drawable icon = iconRes != null ? context.getDrawable(iconRes) : null;
        if (icon != null && event.isRead()) {
            // mutate() gives this drawable its own state, so the grey filter does not also tint
            // other drawables loaded from the same resource.
            icon = icon.mutate();
            icon.setColorFilter(colorFilter);
        }
        view.setIcon(icon);
    }

    public boolean isUnReadNotificationEvent() {
        // Returns false before the first bindModel, since no event is stored yet.
        return timelineEvent != null && "notification_events".equals(timelineEvent.type) && !timelineEvent.isRead();
    }

    /**
     * Swaps the URL span in the builder for a LoginLinkSpan over the same range and flags.
     */
    public void replaceClickableLoginText(Context context, SpannableStringBuilder strBuilder, URLSpan span) {
        // Start, end and flags are read before removal, because once a span is removed
        // getSpanStart and getSpanEnd return -1.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        strBuilder.setSpan(new LoginLinkSpan(this, span, context), start, end, flags);
        strBuilder.removeSpan(span);
    }
}
