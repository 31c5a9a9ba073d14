/*
 * Security settings screen that hosts SecurityPreferenceFragment and acts as its listener. Each
 * PIN action launches ChangePinActivity on a chosen page with its own request code: 2000 to
 * enable, 2001 to change, 2002 to reset. onActivityResult maps those codes back. It refreshes the
 * fragment's PIN state, clears the stored PINs and one preference after a confirmed reset, and
 * updates the analytics user type.
 */
package nz.co.alvorio.android.ui.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import au.com.koganenergy.android.app.R;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.settings.SecurityPreferenceFragment;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.settings.changepin.ChangePinActivity;
import nz.co.alvorio.android.ui.settings.changepin.ChangePinFragment;

public class SecurityPreferenceActivity extends BaseActivity implements SecurityPreferenceFragment.SecurityPreferenceListener {

    @Inject public SharedPreferences sharedPreferences;
    @Inject public ApplicationState pinManager;
    @Inject public AnalyticsTracker analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((AlvorioApplication) getApplicationContext()).apiComponent.injectSecurityPreference(this);

        setContentView(R.layout.base_preference);

        setSupportActionBar(findViewById(R.id.toolbar));

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        if(savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, new SecurityPreferenceFragment(), "fragment_security_pref")
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        analytics.trackScreen("Settings \u2013 security");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Enable and change refresh the fragment whatever the result code, so a cancelled flow
        // still re-reads the current state.
        if(requestCode == 2000 || requestCode == 2001)
            refreshSecurityFragment();

        // PIN confirmed for removal
        if(requestCode == 2002 && resultCode == RESULT_OK) {

            ((AlvorioApplication) getApplicationContext()).clearPins();
            // The preference whose key is the pref_nexus_imprint string is removed together with
            // the PINs; apply writes the change asynchronously.
            sharedPreferences.edit().remove(getString(R.string.pref_nexus_imprint)).apply();

            refreshSecurityFragment();
            analytics.setUserType("PIN disabled");
        }

        // Only a successful enable sets a user type; a successful change (2001) records nothing.
        if(requestCode == 2000 && resultCode == RESULT_OK)
            analytics.setUserType("PIN enabled");
    }

    /**
     * Finds the fragment by the tag used in onCreate and applies usesPin from the injected
     * ApplicationState. If the fragment is not found, nothing is updated.
     */
    public final void refreshSecurityFragment() {
        SecurityPreferenceFragment fragment = (SecurityPreferenceFragment) getFragmentManager()
            .findFragmentByTag("fragment_security_pref");
        if (fragment != null) fragment.applyPinState(pinManager.usesPin);
    }

    @Override
    public void onPinEnableRequested() {
        Intent intent = new Intent(this, ChangePinActivity.class);
        intent.putExtra("extra_pin_page", ChangePinFragment.PinPage.NewPin);
        startActivityForResult(intent, 2000);
    }

    @Override
    public void onChangePinRequested() {
        Intent intent = new Intent(this, ChangePinActivity.class);
        intent.putExtra("extra_pin_page", ChangePinFragment.PinPage.EnterPin);
        startActivityForResult(intent, 2001);
    }

    @Override
    public void onSecurityReset() {
        Intent intent = new Intent(this, ChangePinActivity.class);
        // Reset opens ChangePinActivity on the ConfirmPin page; the PINs are cleared only when
        // request 2002 comes back with RESULT_OK.
        intent.putExtra("extra_pin_page", ChangePinFragment.PinPage.ConfirmPin);
        startActivityForResult(intent, 2002);
    }
}
