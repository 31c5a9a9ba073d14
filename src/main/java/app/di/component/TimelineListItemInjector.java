/*
 * Lets the DI component fill a TimelineListItem's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.timeline.TimelineListItem;

public interface TimelineListItemInjector {
    void inject(TimelineListItem timelineListItem);
}
