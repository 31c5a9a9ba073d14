package app.presenter;

import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.timeline.TimelineFragment;

import app.presenter2.TimelinePresenter;

public final class TimelineErrorAction implements v.p.b {

    public final TimelineInteractor.TimelineView view;

    @Override
    public final void call(final Object o) {
        final TimelineInteractor.TimelineView timelineView = this.view;
        final Throwable error = (Throwable) o;
        final TimelinePresenter timelinePresenter = (TimelinePresenter) timelineView;

        ((TimelineFragment) timelinePresenter.view).footerProgressView.setVisibility(8);
        final boolean b = false;
        timelinePresenter.loading = b;
        final TimelineFragment timelineFragment = (TimelineFragment) timelinePresenter.view;
        final AbstractServiceError fromThrowable = AbstractServiceError.fromThrowable(error);
        timelineFragment.i5().showError(fromThrowable);

    }

    public TimelineErrorAction(final TimelineInteractor.TimelineView timelineView) {
        this.view = timelineView;
    }
}
