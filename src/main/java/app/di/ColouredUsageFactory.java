package app.di;

import app.ui.contract.ColourPickerView;

/**
 * Carries the view that ColouredUsageListPresenter receives as its first argument.
 */
public final class ColouredUsageFactory {
    public final ColourPickerView view;

    public ColouredUsageFactory(ColourPickerView view) {
        o.h.b.g.e(view, "view");
        this.view = view;
    }
}
