/*
 * Opens the payment-method picker from the cart when the selected account has any payment methods.
 * If the cart has a current method, the picker preselects it. The cart fragment becomes the
 * dialog's selection listener and keeps a reference to it, and a dismiss callback logs when the
 * picker closes.
 */
package app.shop.ui.payment;

import android.view.View;

import java.util.Objects;

import nz.co.alvorio.android.model.PaymentMethod;
import nz.co.alvorio.android.ui.shop.PaymentMethodSelectionDialog;
import nz.co.alvorio.android.ui.shop.ShoppingCartFragment;

import app.presenter2.ShoppingCartPresenter;

public final class PaymentMethodChangeListener implements View.OnClickListener {
    public final ShoppingCartFragment fragment;

    public PaymentMethodChangeListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        ShoppingCartPresenter cartPresenter = fragment.cartPresenter;
        cartPresenter.productFormatter.setUserType("Initiated payment method change from cart");
        Object paymentMethod;
        // Without payment methods, the tap is only logged and nothing opens.
        if (cartPresenter.accountSession.getSelectedAccount().hasPaymentMethods()) {
            paymentMethod = cartPresenter.accountSession.getShoppingCart().paymentMethod;

            ShoppingCartFragment host = (ShoppingCartFragment) cartPresenter.view;
            Objects.requireNonNull(host);
            PaymentMethodSelectionDialog dialog = new PaymentMethodSelectionDialog();

            // Stored on the fragment first so that the dismiss listener can be attached through it
            // after the dialog is shown.
            host.paymentMethodDialog = dialog;
            dialog.setSelectionListener(host);

            // A cart with no payment method opens the picker with nothing preselected.
            if (paymentMethod != null) {
                dialog.setSelectedPaymentMethod((PaymentMethod) paymentMethod);
            }
            dialog.showDialog(host.requireActivity());

            host.paymentMethodDialog.dismissListener = new PaymentMethodDialogCallback(host);
        }
    }
}
