/*
 * Completion action for a timeline load that works through a TimelinePresenter. It hides the
 * footer progress with 8, which is View.GONE, and then either requests another load or finishes
 * the screen.
 */
package app.presenter;

import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.timeline.TimelineFragment;

import app.presenter2.TimelinePresenter;

public final class TimelineLoadingAction implements rx.functions.Action0 {

    public final CustomerLoader.CustomerLoaderCallback presenter;

    @Override
    public final void call() {
        final CustomerLoader.CustomerLoaderCallback timelineView = this.presenter;
        final TimelinePresenter timelinePresenter = (TimelinePresenter) timelineView;

        ((TimelineFragment) timelinePresenter.view).footerProgressView.setVisibility(8);
        // There are three cases. With loaded true, hasMore false and no load running, loadTimeline
        // is called again. With loaded true, hasMore false and a load already running, nothing
        // more happens. Every other case dismisses the loading dialog; for example, loaded true
        // and hasMore true only dismisses it.
        boolean b = timelinePresenter.loaded;
        if (b && !timelinePresenter.hasMore) {
            if (b && !timelinePresenter.loading)
                timelinePresenter.loadTimeline();
        } else {
            LoadingDialog.dismissLoadingDialog(((TimelineFragment) timelinePresenter.view).requireActivity());
            // In the dialog branch, hasMore false means loaded was false. In that case the list
            // gets noEventsView as its empty view.
            if (!timelinePresenter.hasMore) {
                final TimelineFragment timelineFragment = (TimelineFragment) timelinePresenter.view;
                timelineFragment.listView.setEmptyView(timelineFragment.noEventsView);
            }
        }
    }

    public TimelineLoadingAction(final CustomerLoader.CustomerLoaderCallback timelineView) {
        this.presenter = timelineView;
    }
}
