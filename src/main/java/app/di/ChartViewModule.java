/*
 * Holds the UnableToPayView that ResourcesPresenterProvider hands to UnableToPayPresenter, and
 * rejects a null view at construction.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import q.a.a.a.v.unabletopay.UnableToPayView;

public final class ChartViewModule {
    public final UnableToPayView view;

    public ChartViewModule(UnableToPayView unableToPayView) {
        Intrinsics.checkNotNullParameter(unableToPayView, "view");
        this.view = unableToPayView;
    }
}
