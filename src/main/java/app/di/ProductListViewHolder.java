/*
 * Immutable holder for a single AdjustPaymentsFormView, set once in the constructor.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.paymentoptions.adjustpayments.AdjustPaymentsFormView;

public final class ProductListViewHolder {

    public final AdjustPaymentsFormView view;

    /**
     * view goes through Intrinsics.checkNotNullParameter before it is stored.
     */
    public ProductListViewHolder(AdjustPaymentsFormView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

}
