/*
 * Holds a TopUpPaymentView and rejects null at construction, so code that reads view never sees
 * null.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.topup.payment.ui.TopUpPaymentView;

public final class ProductViewModule {
    public final TopUpPaymentView view;

    public ProductViewModule(TopUpPaymentView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
