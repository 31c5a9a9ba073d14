/*
 * Click handler that opens the payment method web page for the account's first active property. It
 * formats that property's consumer id into payment_method_preferences_url and starts
 * WebAuthActivity. It passes the analytics string, two string resource ids and true, all resolved
 * through the presenter's view.
 */
package app.settings;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import au.com.koganenergy.android.app.R;

import app.presenter2.AccountPreferencesPresenter;
import nz.co.alvorio.android.ui.settings.AccountPreferencesFragment;
import nz.co.alvorio.android.ui.widget.webauth.WebAuthActivity;

public final class PaymentMethodLinkListener implements Preference.OnPreferenceClickListener {
    public final AccountPreferencesFragment fragment;

    public PaymentMethodLinkListener(final AccountPreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference) {
        AccountPreferencesPresenter presenter = fragment.presenter;
        // get(0) throws IndexOutOfBoundsException when the account has no active properties, and
        // only the first is used when there are several.
        int consumerId = presenter.account.getActiveProperties().get(0).getConsumerId();
        Fragment view = (AccountPreferencesFragment) presenter.view;
        view.startActivity(WebAuthActivity.createIntentWithRefresh(view.getContext(),
                view.getString(R.string.payment_method_preferences_url, consumerId),
                view.getString(R.string.payment_method_preferences_analytics), true, R.string.add_payment_method,
                R.string.this_will_refresh_the_app));
        return false;
    }
}
