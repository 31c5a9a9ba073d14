/*
 * Opens the payment-method preferences page in the web-auth activity with a refresh flag set to
 * true. The page address is built from the consumer id of the selected account's first active
 * property. The add-payment-method and refresh strings are passed along.
 */
package app.shop.ui.payment;

import android.view.View;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.shop.ShoppingCartFragment;
import nz.co.alvorio.android.ui.widget.webauth.WebAuthActivity;

public final class PaymentPreferencesClickListener implements View.OnClickListener {
    public final ShoppingCartFragment fragment;

    public PaymentPreferencesClickListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ShoppingCartFragment cartFragment = this.fragment;
        // Requires the account to have at least one active property; only the first one's consumer
        // id is used.
        int consumerId = ((Property) cartFragment.cartTracker.getSelectedAccount().getActiveProperties().get(0)).getConsumerId();
        cartFragment.startActivity(WebAuthActivity.createIntentWithRefresh(cartFragment.requireContext(), cartFragment.getString(R.string.payment_method_preferences_url, Integer.valueOf(consumerId)), cartFragment.getString(R.string.payment_method_preferences_analytics), true, R.string.add_payment_method, R.string.this_will_refresh_the_app));
    }
}
