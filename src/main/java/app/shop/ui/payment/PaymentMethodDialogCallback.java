/*
 * Dismiss callback for the payment-method picker. It only records, through the cart presenter,
 * that the picker was closed from the cart, and changes no cart state.
 */
package app.shop.ui.payment;

import nz.co.alvorio.android.ui.BaseDialogFragment;
import nz.co.alvorio.android.ui.shop.ShoppingCartFragment;

public final class PaymentMethodDialogCallback implements BaseDialogFragment.DismissListener {
    public final ShoppingCartFragment fragment;

    public PaymentMethodDialogCallback(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDialogDismissed(BaseDialogFragment dialogFragment) {
        fragment.cartPresenter.productFormatter.setUserType("Closed payment method screen from cart");
    }
}
