/*
 * Bar tap handler for the usage graph. Tapping the bar already in the centre opens the detail of
 * that day's first annotation; tapping any other bar scrolls the graph to centre it. Opening an
 * off-centre bar therefore takes two taps.
 */
package app.ui.dailyusage.controls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nz.co.alvorio.android.model.Annotation;
import nz.co.alvorio.android.model.DailyUsage;
import nz.co.alvorio.android.ui.dailyusage.DailyUsageFragment;

import app.presenter2.DailyUsagePresenter;

public final class DailyUsageBarSelectListener implements Function1<Integer, Unit> {

    public final DailyUsageFragment dailyUsageFragment;

    public DailyUsageBarSelectListener(DailyUsageFragment dailyUsageFragment) {
        this.dailyUsageFragment = dailyUsageFragment;
    }

    @Override
    public final Unit invoke(Integer integer) {
        DailyUsageFragment fragment = dailyUsageFragment;

        int index = integer;
        // index is the tapped bar's adapter position. When the centred day has no annotations, the
        // tap does nothing.
        if (fragment.usageGraph.getCenterBarPosition() == index) {
            DailyUsage usage = fragment.graphAdapter.getUsages().get(index);
            if (!usage.getAnnotations().isEmpty()) {
                int annotationId = ((Annotation) usage.getAnnotations().get(0)).getId();
                DailyUsagePresenter presenter = fragment.presenter;
                // The detail opens only while the presenter reports its view attached; otherwise
                // the tap is dropped.
                if (presenter.isViewAttached()) {
                    ((DailyUsageFragment) presenter.view).loadAnnotationDetail(annotationId);
                }
            }
        } else {
            ((DailyUsageFragment) fragment.presenter.view).usageGraph.setCenteredBarSmoothly(index);
        }
        return Unit.INSTANCE;
    }
}
