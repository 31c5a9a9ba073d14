/*
 * Click handler for the payment-terms checkbox. It logs acceptance or rejection according to the
 * checkbox's new state, then asks the cart fragment to refresh its total.
 */
package app.shop.ui.payment;

import android.view.View;
import android.widget.CheckBox;

import java.util.Objects;

import nz.co.alvorio.android.ui.shop.ShoppingCartFragment;

import app.presenter2.ShoppingCartPresenter;

public final class TermsToggleListener implements View.OnClickListener {
    public final ShoppingCartFragment fragment;

    public TermsToggleListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        ShoppingCartFragment cartFragment = this.fragment;
        Objects.requireNonNull(cartFragment);
        // The clicked view must be a CheckBox. By the time onClick runs, its checked state already
        // reflects this tap.
        boolean  checked = ((CheckBox)view).isChecked();

        ShoppingCartPresenter presenter = cartFragment.cartPresenter;
        if (checked) {
            presenter.analytics.setUserType("Tapped toggle to accept payment terms");
        } else {
            presenter.analytics.setUserType("Tapped toggle to reject payment terms");
        }

        ((ShoppingCartFragment)presenter.view).refreshTotal();
    }
}
