/*
 * Holds a SummaryView for injection; the constructor rejects a null view, so the field is
 * non-null.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.ui.contract.SummaryView;

public final class PageViewModule {
    public final SummaryView view;

    public PageViewModule(SummaryView summaryView) {
        Intrinsics.checkNotNullParameter(summaryView, "view");
        this.view = summaryView;
    }
}
