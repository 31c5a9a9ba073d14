/*
 * Immutable carrier of a UsageCircleView and its PeriodData, read by PeriodViewFactory to build
 * the usage-circle presenter.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.ui.usagecircle.UsageCircleView;
import nz.co.alvorio.android.ui.dashboard.PeriodData;

public final class PeriodViewModel {
    /**
     * Null values are rejected before assignment, so both fields are non-null once construction
     * succeeds.
     */
    public final UsageCircleView view;
    public final PeriodData periodData;

    /**
     * Both arguments go through Intrinsics.checkNotNullParameter with their parameter names before being stored.
     */
    public PeriodViewModel(UsageCircleView view, PeriodData periodData) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(periodData, "periodData");
        this.view = view;
        this.periodData = periodData;
    }
}
