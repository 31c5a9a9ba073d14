/*
 * Settings screen for choosing one of the customer's accounts that have active properties. The
 * application component fills the fields when the fragment attaches, and onActivityCreated reads
 * the accounts. With exactly one account it opens AccountPreferencesActivity for it and finishes
 * the host activity. Otherwise it builds a preference list in which each account's entry carries
 * an intent to that same activity.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.View;

import androidx.core.content.ContextCompat;

import au.com.koganenergy.android.app.R;

import java.util.List;

import app.core.state.ApplicationState;
import app.display.PropertyLabelSource;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.settings.AccountPreferencesActivity;

/**
 * Settings for accounts
 */
public class AccountSelectorFragment extends PreferenceFragment {

    /**
     * Both fields are set by the component in onAttach and are first read in onActivityCreated.
     */
    public PropertyLabelSource propertyFormatter;
    public ApplicationState accountService;

    /**
     * Injection has to happen here because onAttach runs before onActivityCreated, which
     * dereferences accountService and propertyFormatter.
     */
    @Override public void onAttach(final Activity activity) {
        super.onAttach(activity);
        ((AlvorioApplication) activity.getApplicationContext()).apiComponent
            .injectAccountSelector(this);
    }

    @Override public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final List<Account> accounts = accountService.getCustomer().getAccountsWithActiveProperties();
        // A single account skips the list, and finishing the host means Back does not return to
        // this selector. Zero accounts fall to the else branch and give a screen with no entries.
        if (accounts.size() == 1) {
            final Account account = accounts.get(0);
            final Intent intent = new Intent(getActivity(), AccountPreferencesActivity.class);
            intent.putExtra("extra_account", account);
            startActivity(intent);
            getActivity().finish();
        } else {
            // With several accounts, the screen gets one plain Preference per account, titled by
            // the formatted account number.
            final PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getActivity());
            screen.setSummary(R.string.accountSelectorSetting_heading);

            for (Account account : accounts) {
                final Preference accountPref = new Preference(getActivity());
                accountPref.setTitle(getString(R.string.accountStatus_accountNumber, account.getAccountNumber()));

                // Joins the labels of the account's open properties with newlines. The first flag
                // prevents a leading newline, so properties A and B give "A\nB", and an account
                // with no open properties gets an empty summary.
                final StringBuilder summary = new StringBuilder();
                boolean first = true;
                for (Property property : account.getOpenProperties()) {
                    if (first) {
                        first = false;
                    } else {
                        summary.append("\n");
                    }

                    summary.append(propertyFormatter.propertyLabel(property));
                }
                accountPref.setSummary(summary.toString());
                screen.addPreference(accountPref);

                // Both branches put the Account under the same "extra_account" key, so tapping an
                // entry opens the same activity the single-account case opens.
                final Intent intent = new Intent(getActivity(), AccountPreferencesActivity.class);
                intent.putExtra("extra_account", account);
                accountPref.setIntent(intent);
            }

            setPreferenceScreen(screen);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_regular_background));
    }
}
