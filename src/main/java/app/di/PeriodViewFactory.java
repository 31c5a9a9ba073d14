/*
 * Dagger factory that creates a UsageCirclePresenter from the view and period data stored in its
 * PeriodViewModel.
 */
package app.di;

import dagger.internal.Factory;
import app.ui.usagecircle.UsageCirclePresenter;

public final class PeriodViewFactory implements Factory {
    public final PeriodViewModel view;

    public PeriodViewFactory(PeriodViewModel view) {
        this.view = view;
    }

    @Override
    public Object get() {
        PeriodViewModel view = this.view;
        return new UsageCirclePresenter(view.view, view.periodData);
    }
}
