/*
 * Lets the DI component fill a TimelineFragment's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.timeline.TimelineFragment;

public interface TimelineFragmentInjector {
    void inject(TimelineFragment timelineFragment);
}
