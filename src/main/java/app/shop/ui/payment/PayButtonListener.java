/*
 * Handles the cart's pay button. It records the tap and logs any mismatch between the selected
 * payment radio button and the presenter's tracked choice. It then hands off to the drawer's
 * purchase presenter. A purchase starts only when a listener is attached, no purchase is in
 * progress and an account is selected. In that case it sets the in-progress flag, shows a loading
 * dialog and, for a "shopper" experience, posts a ProductRequest carrying the cart's products,
 * payment method, pay type and pay-later flag.
 */
package app.shop.ui.payment;

import android.view.View;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import app.core.rx.ProductRequest;
import app.presenter2.PurchasePresenter;
import app.presenter2.ShoppingCartPresenter;
import nz.co.alvorio.android.core.ShoppingCart;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.shop.ShoppingCartFragment;
import nz.co.alvorio.android.ui.widget.sidenavigation.ShopDrawerFragment;

public final class PayButtonListener implements View.OnClickListener {
    public final ShoppingCartFragment fragment;

    public PayButtonListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ShoppingCartFragment cartFragment = this.fragment;

        cartFragment.analyticsTracker.setUserProperty("Pay button", "Pay button tapped");
        ShoppingCartPresenter cartPresenter = cartFragment.cartPresenter;

        int selectedId = cartFragment.paymentMethodGroup.getCurrentSelectedRadioButton().getId();
        int trackedId = cartPresenter.paymentMethodTracker.getRadioButtonId();

        // A mismatch is only logged; payment continues with whatever the cart and tracker hold.
        if (selectedId != trackedId) {
            String ui = "radioButtonIdFromUI: " + selectedId + " - radioButtonIdFromPaymentMethodTracker: " + trackedId;
            cartPresenter.logger.setUserProperty("Radio Buttons not in sync with the PaymentMethodTracker! (2nd generation)", ui);
        }

        cartFragment.cartHost.hideProgress();

        ShoppingCartFragment.CartListener cartListener = cartFragment.listener;

        if (cartListener != null) {
            boolean isPayLater = cartFragment.cartTracker.getCart().includeOwing;

            // The listener is cast to ShopDrawerFragment, so any other CartListener implementation
            // throws ClassCastException here.
            PurchasePresenter purchasePresenter = ((ShopDrawerFragment) cartListener).drawerPresenter;

            Account account = purchasePresenter.navigator.getSelectedAccount();

            if ((!purchasePresenter.purchaseInProgress) && (account != null)) {
                // The flag is set before the dialog and request, so further taps are ignored until
                // it is cleared.
                purchasePresenter.purchaseInProgress = true;
                Fragment drawerFragment = (ShopDrawerFragment) purchasePresenter.view;

                LoadingDialog.showLoadingDialogWithOptions(drawerFragment.requireActivity(), false, drawerFragment.getString(R.string.processing_payment), 1, null);

                ShoppingCart cart = purchasePresenter.navigator.getShoppingCart();

                String experience = account.getExperience();
                if (experience.equals("shopper")) {
                    purchasePresenter.eventBus.post(new ProductRequest(account.getAccountNumber(), cart.getProducts(), cart.paymentMethod, purchasePresenter.paymentTracker.payType, isPayLater));
                }
            }
        }
    }
}
