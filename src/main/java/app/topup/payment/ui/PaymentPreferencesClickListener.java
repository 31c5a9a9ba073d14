/*
 * Opens the payment method preferences page in WebAuthActivity when a view is clicked, with the
 * page address built from the fragment's consumerId.
 */
package app.topup.payment.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.paymentoptions.topuppayment.AddPaymentMethodFragment;
import nz.co.alvorio.android.ui.widget.webauth.WebAuthActivity;

public final class PaymentPreferencesClickListener implements View.OnClickListener {
    public final AddPaymentMethodFragment fragment;

    public PaymentPreferencesClickListener(AddPaymentMethodFragment addPaymentMethodFragment) {
        this.fragment = addPaymentMethodFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        Context context = this.fragment.requireContext();
        // The URL string resource is formatted with consumerId as its argument. The analytics
        // string, the true flag and the two resource ids go to the intent factory as they are.
        Intent intent = WebAuthActivity.IntentFactory.createIntentWithRefresh(context, this.fragment.getString(R.string.payment_method_preferences_url, this.fragment.consumerId), this.fragment.getString(R.string.payment_method_preferences_analytics), true, R.string.add_payment_method, R.string.this_will_refresh_the_app);
        this.fragment.startActivity(intent);
    }
}
