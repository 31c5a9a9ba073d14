package app.di;

import q.a.a.a.v.unabletopay.UnableToPayView;

/**
 * Holds the view that ResourcesPresenterProvider passes to UnableToPayPresenter.
 */
public final class ChartViewModule {
    public final UnableToPayView view;

    public ChartViewModule(UnableToPayView unableToPayView) {
        o.h.b.g.e(unableToPayView, "view");
        this.view = unableToPayView;
    }
}
