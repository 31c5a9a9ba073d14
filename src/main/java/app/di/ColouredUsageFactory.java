/*
 * Carries the non-null ColourPickerView that ColouredUsagePresenterFactory hands to each
 * ColouredUsageListPresenter it builds.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.ui.contract.ColourPickerView;

public final class ColouredUsageFactory {
    public final ColourPickerView view;

    public ColouredUsageFactory(ColourPickerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
