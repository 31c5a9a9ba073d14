/*
 * Appends a page of timeline events to the presenter's adapter and records which adapter positions
 * each section description spans. The listener is cast to TimelinePresenter and its view to
 * TimelineFragment. The action sets the presenter's loaded, hasMore and loading flags, and it
 * clears loading whether or not the page had events.
 */
package app.presenter;

import java.util.ArrayList;
import java.util.List;

import nz.co.alvorio.android.model.TimeLineEvent;
import nz.co.alvorio.android.ui.timeline.TimelineFragment;

import app.presenter2.TimelinePresenter;
import app.ui.timeline.TimelineAdapter;

public final class TimelineEntriesLoadedAction implements rx.functions.Action1 {
    public final CustomerLoader.CustomerLoaderCallback timelineView;

    public TimelineEntriesLoadedAction(CustomerLoader.CustomerLoaderCallback timelineView) {
        this.timelineView = timelineView;
    }

    @Override
    public final void call(Object obj) {
        CustomerLoader.CustomerLoaderCallback timelineView = this.timelineView;
        List list = (List) obj;
        TimelinePresenter presenter = (TimelinePresenter) timelineView;
        // loaded is true while the presenter's calendar is still after earliestStartDate.
        presenter.loaded = presenter.calendar.getTime().after(presenter.earliestStartDate);
        if (!list.isEmpty()) {
            presenter.hasMore = true;
            //pass the entries to the view's adapter, grouped by section
            TimelineAdapter adapter = ((TimelineFragment) presenter.view).adapter;
            // New events follow the existing ones: with 5 events already present, the page's first
            // event is at position 5.
            int firstNewPosition = adapter.events.size() > 0 ? adapter.events.size() : 0;
            // Starts from the last known section, so events that extend it keep its index.
            int sectionIndex = adapter.sections.size() > 0 ? adapter.sections.size() - 1 : 0;
            adapter.events.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                TimeLineEvent event = (TimeLineEvent) list.get(i);
                String sectionDescription = event.getSectionDescription();
                List<TimeLineEvent> sectionEvents = adapter.eventsBySection.get(sectionDescription);
                TimelineAdapter.SectionInfo range = adapter.sectionInfo.get(sectionDescription);
                if (sectionEvents == null) {
                    sectionEvents = new ArrayList<>();
                    adapter.eventsBySection.put(sectionDescription, sectionEvents);
                    adapter.sections.add(sectionDescription);
                    sectionIndex = adapter.sections.size() - 1;
                }
                sectionEvents.add(event);
                if (range == null) {
                    range = new TimelineAdapter.SectionInfo();
                    adapter.sectionInfo.put(sectionDescription, range);
                    range.sectionIndex = sectionIndex;
                }
                // Positions only grow, so startPosition is set once per section and endPosition
                // moves to the latest. A section holding positions 5 to 8 ends with start 5 and
                // end 8.
                int position = i + firstNewPosition;
                if (range.startPosition == null) {
                    range.startPosition = position;
                }
                Integer lastPosition = range.endPosition;
                if (lastPosition == null || lastPosition.intValue() < position) {
                    range.endPosition = position;
                }
            }
            adapter.notifyDataSetChanged();
        }
        presenter.loading = false;
    }
}
