/*
 * Click handler that selects the pay-now option in the cart's payment-method radio group by id,
 * whichever view it is attached to.
 */
package app.shop.ui.payment;

import android.view.View;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.shop.ShoppingCartFragment;

public final class PayNowRadioClickListener implements View.OnClickListener {
    public final ShoppingCartFragment fragment;

    public PayNowRadioClickListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ShoppingCartFragment cartFragment = this.fragment;
        cartFragment.paymentMethodGroup.selectById(R.id.radioButtonPayNow);
    }
}
