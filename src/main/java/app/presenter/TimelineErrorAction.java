/*
 * Error handler for loading timeline events, reached through the callback, which must be a
 * TimelinePresenter. It hides the footer progress view with 8, which is View.GONE, and clears the
 * presenter's loading flag. It then passes the error, converted with fromThrowable, to the
 * activity's service error handling.
 */
package app.presenter;

import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.timeline.TimelineFragment;

import app.presenter2.TimelinePresenter;

public final class TimelineErrorAction implements rx.functions.Action1 {

    public final CustomerLoader.CustomerLoaderCallback view;

    @Override
    public final void call(final Object o) {
        final CustomerLoader.CustomerLoaderCallback timelineView = this.view;
        final Throwable error = (Throwable) o;
        final TimelinePresenter timelinePresenter = (TimelinePresenter) timelineView;

        ((TimelineFragment) timelinePresenter.view).footerProgressView.setVisibility(8);
        final boolean b = false;
        // Resetting loading matters for TimelineLoadingAction, which calls loadTimeline only while
        // loading is false. If loading were left true, that call would be skipped.
        timelinePresenter.loading = b;
        final TimelineFragment timelineFragment = (TimelineFragment) timelinePresenter.view;
        final AbstractServiceError fromThrowable = AbstractServiceError.fromThrowable(error);
        timelineFragment.getBaseActivity().handleServiceError(fromThrowable);

    }

    public TimelineErrorAction(final CustomerLoader.CustomerLoaderCallback timelineView) {
        this.view = timelineView;
    }
}
