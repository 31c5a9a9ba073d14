/*
 * Click handler for a payment method preference on AccountPreferencesFragment. It records an
 * analytics user type through the fragment's presenter, then opens a PaymentMethodSelectionDialog
 * marked as not coming from the shop. The dialog's selection listener is the presenter held by the
 * presenter's view.
 */
package app.settings;

import androidx.preference.Preference;

import app.presenter2.AccountPreferencesPresenter;
import nz.co.alvorio.android.ui.settings.AccountPreferencesFragment;
import nz.co.alvorio.android.ui.shop.PaymentMethodSelectionDialog;

public final class PaymentMethodChangeListener implements Preference.OnPreferenceClickListener {
    public final AccountPreferencesFragment fragment;

    public PaymentMethodChangeListener(final AccountPreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference) {
        AccountPreferencesPresenter presenter = fragment.presenter;
        presenter.analytics.setUserType("Initiated payment method change from settings");
        AccountPreferencesFragment view = (AccountPreferencesFragment) presenter.view;
        PaymentMethodSelectionDialog dialog = new PaymentMethodSelectionDialog();
        dialog.setSelectionListener(view.presenter);
        dialog.fromShop = false;
        dialog.showDialog(view.requireActivity());
        // Returning false reports that this listener did not handle the click.
        return false;
    }
}
