/*
 * Holds a colour picker view and a colour scheme factory, passed in at construction, where a null
 * for either makes the Kotlin null check throw; it has no behaviour beyond keeping these two
 * references.
 */
package app.presenter2;

import kotlin.jvm.internal.Intrinsics;
import app.ui.colour.ColourSchemeFactory;
import app.ui.contract.ColourPickerView;

public final class ColouredUsageListPresenter {
    public final ColourPickerView view;
    public final ColourSchemeFactory colouredUsageListFactory;

    public ColouredUsageListPresenter(ColourPickerView view, ColourSchemeFactory colouredUsageListFactory) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(colouredUsageListFactory, "colouredUsageListFactory");
        this.view = view;
        this.colouredUsageListFactory = colouredUsageListFactory;
    }
}
