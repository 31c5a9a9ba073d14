/*
 * Backs a sectioned timeline list. events holds every row in display order, sections holds the
 * section names by index, and sectionInfo maps each name to its inclusive start and end rows in
 * events plus its index. Each row's top and bottom margins depend on whether neighbouring rows in
 * the same section share an event type. Those margin pairs are computed lazily per position and
 * cached in marginTypes until notifyDataSetChanged clears them. Section lookups go through each
 * event's section description, so every such description must be a key of sectionInfo.
 */
package app.ui.timeline;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.model.TimeLineEvent;
import nz.co.alvorio.android.ui.text.FontManager;
import nz.co.alvorio.android.ui.timeline.TimelineListItem;

import app.display.PropertyLabelSource;
import widget.list.SectionAdapter;

public class TimelineAdapter extends SectionAdapter {

    public static final String TAG = TimelineAdapter.class.getSimpleName();

    // List of timeline sections
    public final List<String> sections = new ArrayList<>();

    // Map containing sections and associated event lists
    public final Map<String, List<TimeLineEvent>> eventsBySection = new HashMap<>();

    // Map containing sections and section information
    public final Map<String, SectionInfo> sectionInfo = new HashMap<>();

    // Master list of all timeline events
    public final List<TimeLineEvent> events = new ArrayList<>();

    // Map containing the margin type for each row
    public final SparseArray<TimelineListItem.MarginType[]> marginTypes = new SparseArray<>();

    public final Context context;
    public final SparseArray<Property> properties;
    public final FontManager fontManager;
    public TimelineListItem.ClickListener listener;
    public PropertyLabelSource settings;

    public TimelineAdapter(Context context, SparseArray<Property> properties, TimelineListItem.ClickListener listener, PropertyLabelSource settings, FontManager fontManager) {

        this.context = context;
        this.properties = properties;
        this.listener = listener;
        this.settings = settings;
        this.fontManager = fontManager;

    }

    @Override
    public void bindView(View view, int position, boolean isSectionHeader) {

        // The same row layout serves headers and ordinary rows; only section-header rows show the
        // text, which is the name of the section containing this position.
        TextView headerTV = (TextView) view.findViewById(R.id.header);
        if (isSectionHeader) {
            headerTV.setVisibility(View.VISIBLE);
            headerTV.setText(getSections()[getSectionForPosition(position)]);
        } else {
            headerTV.setVisibility(View.GONE);
        }

    }

    @Override
    public void bindPinnedSection(View view, int position, int alpha) {
        TextView headerTV = (TextView) view;
        headerTV.setText(getSections()[getSectionForPosition(position)]);
    }

    @Override
    public View obtainView(int position, View convertView, ViewGroup parent) {

        // A recycled convertView is reused as is, so it must be a TimelineListItem; only a missing
        // one leads to a new item.
        TimelineListItem view = (TimelineListItem) convertView;
        if (view == null) {
            view = new TimelineListItem(context, listener, fontManager);
        }

        TimeLineEvent event = events.get(position);

        TimelineListItem.MarginType topMarginType = TimelineListItem.MarginType.None;
        TimelineListItem.MarginType bottomMarginType = TimelineListItem.MarginType.None;

        // Margins come from the cache when present; otherwise the section containing this row is
        // searched for and the result is stored.
        TimelineListItem.MarginType[] ttypes = marginTypes.get(position);
        if (ttypes == null) {
            for (String section : sectionInfo.keySet()) {
                SectionInfo info = sectionInfo.get(section);
                // endPosition is inclusive, so zero here means a one-row section; start 4 and end
                // 6 give 2 over three rows.
                Integer sectionLength = info.endPosition - info.startPosition;

                if (position >= info.startPosition && position <= info.endPosition) {
                    // First row of a multi-row section: the top meets the list edge, and the
                    // bottom is plain when the next row has the same type. Past the last event,
                    // the current type stands in, which gives no bottom margin.
                    if (position == info.startPosition && sectionLength > 0) {
                        String currentType = events.get(position).type;
                        int nextItemPos = position + 1;
                        String nextType = nextItemPos < events.size() ? events.get(nextItemPos).type : currentType;

                        topMarginType = TimelineListItem.MarginType.List;
                        bottomMarginType = currentType.equals(nextType) ? TimelineListItem.MarginType.None : TimelineListItem.MarginType.Section;
                    } else if (position == info.endPosition && sectionLength > 0) {
                        // Last row of a multi-row section: the top is plain only when the previous
                        // row has the same type, and the bottom meets the list edge.
                        String currentType = events.get(position).type;
                        // A one-row section does not match this branch, so here position - 1
                        // is never below the section start.
                        String previousType = events.get(position - 1).type;

                        topMarginType = currentType.equals(previousType) ? TimelineListItem.MarginType.None : TimelineListItem.MarginType.Section;
                        bottomMarginType = TimelineListItem.MarginType.List;
                    } else if (sectionLength == 0) {
                        // A one-row section touches the list edge on both sides.
                        topMarginType = TimelineListItem.MarginType.List;
                        bottomMarginType = TimelineListItem.MarginType.List;
                    } else {
                        // Middle rows compare with both neighbours. With types A, A, B at rows 4
                        // to 6, row 4 gets List then None, row 5 gets None then Section, and row 6
                        // gets Section then List.
                        String previousType = events.get(position - 1).type;
                        String currentType = events.get(position).type;
                        int nextItemPos = position + 1;
                        String nextType = nextItemPos < events.size() ? events.get(nextItemPos).type : currentType;

                        topMarginType = currentType.equals(previousType) ? TimelineListItem.MarginType.None : TimelineListItem.MarginType.Section;
                        bottomMarginType = currentType.equals(nextType) ? TimelineListItem.MarginType.None : TimelineListItem.MarginType.Section;
                    }

                    // Storing the pair lets later binds of this position skip the search; break
                    // stops at the first section found.
                    ttypes = new TimelineListItem.MarginType[]{topMarginType, bottomMarginType};
                    marginTypes.put(position, ttypes);
                    break;
                }

            }
        }

        // This fallback pair is not stored in marginTypes, so an uncontained position is searched
        // for again on every bind.
        if (ttypes == null) {
            // No section contains this position, so fall back to no margins
            ttypes = new TimelineListItem.MarginType[]{TimelineListItem.MarginType.None, TimelineListItem.MarginType.None};
            String.format("Unable to find item pos= %d in section %s, returning topMarginType=%s, bottomMarginType=%s",
                    position,
                    getSectionForPosition(position),
                    topMarginType.name(),
                    bottomMarginType.name());
        }

        view.bind(event, ttypes, properties, settings);

        return view;
    }

    /**
     * Linear scan that returns the first event with this transaction id, or null when none
     * matches.
     */
    public TimeLineEvent findEventByTxnId(int transactionId) {
        for (TimeLineEvent event : events) {
            if (event.txnId == transactionId) {
                return event;
            }
        }
        return null;
    }

    public TimeLineEvent getEvent(int i) {
        return events.get(i);
    }

    @Override
    public String[] getSections() {
        // A new array is built on each call, so it always reflects the current sections list.
        return this.sections.toArray(new String[this.sections.size()]);
    }

    /***
     * Clears the cached margin types before notifying the observers.
     */
    @Override
    public void notifyDataSetChanged() {
        // Cached margins are keyed by row position, so after the data changes they would apply to
        // different events.
        marginTypes.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int i) {
        return events.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids shift when rows are added or removed.
        return (long) i;
    }


    @Override
    public int getPositionForSection(int i) {
        // Indexes past the last section map to the first row instead of failing.
        if (i <= sections.size() - 1) {
            String sectionKey = sections.get(i);
            SectionInfo info = sectionInfo.get(sectionKey);
            return info.startPosition;
        } else {
            return 0;
        }
    }

    @Override
    public int getSectionForPosition(int i) {

        // Positions past the last event give -1 instead of a section index.
        if (i < events.size()) {
            TimeLineEvent event = events.get(i);
            SectionInfo info = sectionInfo.get(event.getSectionDescription());
            return info.sectionIndex;
        } else {
            return -1;
        }
    }


    /**
     * Row bounds for one section: startPosition and endPosition are inclusive indexes into events,
     * and sectionIndex is the section's index in sections.
     */
    public static class SectionInfo {
        public Integer startPosition;
        public Integer endPosition;
        public Integer sectionIndex;
    }
}
