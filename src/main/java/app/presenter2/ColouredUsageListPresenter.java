package app.presenter2;

import app.ui.colour.ColourSchemeFactory;
import app.ui.contract.ColourPickerView;

/**
 * Only holds the colour picker view and colour scheme factory; it has no behaviour of its own.
 */
public final class ColouredUsageListPresenter {
    public final ColourPickerView view;
    public final ColourSchemeFactory colouredUsageListFactory;

    public ColouredUsageListPresenter(ColourPickerView view, ColourSchemeFactory colouredUsageListFactory) {
        o.h.b.g.e(view, "view");
        o.h.b.g.e(colouredUsageListFactory, "colouredUsageListFactory");
        this.view = view;
        this.colouredUsageListFactory = colouredUsageListFactory;
    }
}
