/*
 * Toggles a show-more/show-less control between expanded and collapsed on each click, using the
 * state kept in the button's presenter. Each toggle logs an analytics event, tells the presenter's
 * view to change with animation, and then stores the new state.
 */
package app.ui.timeline;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import nz.co.alvorio.android.ui.timeline.ShowMoreLessButton;

public final class ShowMoreLessClickListener implements View.OnClickListener {
    public final ShowMoreLessButton button;

    public ShowMoreLessClickListener(ShowMoreLessButton button) {
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        ShowMoreLessPresenter showMoreLess = button.getPresenter();

        AtomicBoolean atomicBoolean = showMoreLess.expanded;
        // The state is read once, so one click moves exactly one step: expanded goes to collapsed,
        // collapsed goes to expanded.
        boolean deref = atomicBoolean.get();
        if (deref) {
            showMoreLess.analytics.trackEvent("Collapsed adhoc notification");

            showMoreLess.view.setCollapsed(true);
            AtomicBoolean expanded = showMoreLess.expanded;
            expanded.set(false);
        } else {
            if (deref) {
                return;
            }
            showMoreLess.analytics.trackEvent("Expanded adhoc notification");

            showMoreLess.view.setExpanded(true);
            AtomicBoolean expanded2 = showMoreLess.expanded;
            expanded2.set(true);
        }
    }
}
