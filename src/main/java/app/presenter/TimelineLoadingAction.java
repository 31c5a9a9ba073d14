package app.presenter;

import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.timeline.TimelineFragment;

import app.presenter2.TimelinePresenter;

public final class TimelineLoadingAction implements v.p.a {

    public final TimelineInteractor.TimelineView presenter;

    @Override
    public final void call() {
        final TimelineInteractor.TimelineView timelineView = this.presenter;
        final TimelinePresenter timelinePresenter = (TimelinePresenter) timelineView;

        ((TimelineFragment) timelinePresenter.view).footerProgressView.setVisibility(8);
        boolean b = timelinePresenter.loaded;
        if (b && !timelinePresenter.hasMore) {
            if (b && !timelinePresenter.loading)
                timelinePresenter.loadTimeline();
        } else {
            LoadingDialog.dismissLoadingDialog(((TimelineFragment) timelinePresenter.view).E3());
            if (!timelinePresenter.hasMore) {
                final TimelineFragment timelineFragment = (TimelineFragment) timelinePresenter.view;
                timelineFragment.listView.setEmptyView(timelineFragment.noEventsView);
            }
        }
    }

    public TimelineLoadingAction(final TimelineInteractor.TimelineView timelineView) {
        this.presenter = timelineView;
    }
}
