package app.di;

import app.ui.contract.SummaryView;

/**
 * Holds the summary view; the field is final, so it is fixed at construction.
 */
public final class PageViewModule {
    public final SummaryView view;

    public PageViewModule(SummaryView summaryView) {
        o.h.b.g.e(summaryView, "view");
        this.view = summaryView;
    }
}
