/*
 * Shows the security settings screen: a PIN switch, a change-PIN entry and, when the device has
 * fingerprint hardware with at least one enrolled fingerprint, a fingerprint switch built in code.
 * onAttach must run first, because it fills the injected fields and the host-activity callback
 * that onCreate and the click handler use. Clicks on the PIN switch and the change-PIN entry go to
 * the host through SecurityPreferenceListener, and turning the PIN off first passes through a
 * confirmation dialog. applyPinState sets the switches from a PIN flag and reads the fingerprint
 * choice from the injected SharedPreferences.
 */
package app.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.view.View;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AlvorioApplication;

import app.analytics.AnalyticsTracker;
import app.di.ContextModule;
import app.core.state.ApplicationState;
import app.ui.util.Dialogs.AlertBuilder;

public class SecurityPreferenceFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {

    public SwitchPreference usePinPreference;
    public SwitchPreference fingerprintPreference;
    public Preference changePinPreference;
    /**
     * The host activity, cast in onAttach. Every PIN action is forwarded to it.
     */
    public SecurityPreferenceListener listener;

    /**
     * The host activity must implement this interface, or onAttach throws.
     */
    public interface SecurityPreferenceListener {
        void onSecurityReset();

        void onPinEnableRequested();

        void onChangePinRequested();
    }

    /**
     * Set by the component injection in onAttach. onCreate and applyPinState read these, so
     * injection has to come before them.
     */
    public ApplicationState settings;
    public androidx.core.hardware.fingerprint.FingerprintManagerCompat biometrics;
    public SharedPreferences preferences;
    public AnalyticsTracker analytics;

    @Override
    public void onAttach(Activity activity) {
        // Injection runs right after the superclass attach, before onCreate reads settings,
        // biometrics and preferences.
        super.onAttach(activity);

        ((AlvorioApplication) activity
                .getApplicationContext())
                .apiComponent
                .createSecurityPreferenceFragment(new ContextModule()).inject(this);

        // A host that lacks the interface fails here with a message naming
        // SecurityPreferenceListener, not later on a null listener.
        try {
            listener = (SecurityPreferenceListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement " + SecurityPreferenceListener.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.security_preference);
        // The cast assumes the XML declares pref_use_pin as a SwitchPreference. Both keys must
        // match the literals used in onPreferenceClick.
        usePinPreference = (SwitchPreference) findPreference("pref_use_pin");
        changePinPreference = findPreference("pref_change_pin");
        // Without hardware or an enrolled fingerprint, no switch is added and
        // fingerprintPreference stays null.
        if (biometrics.isHardwareDetected() && biometrics.hasEnrolledFingerprints()) {
            fingerprintPreference = new SwitchPreference(getActivity());
            // The key comes from a string resource, so the switch persists its state under that
            // key. onPreferenceClick and applyPinState read it with the same resource.
            fingerprintPreference.setKey(getString(R.string.pref_nexus_imprint));
            fingerprintPreference.setTitle(getString(R.string.use_fingerprint_auth));
            getPreferenceScreen().addPreference(fingerprintPreference);
            fingerprintPreference.setOnPreferenceClickListener(this);
        }
        usePinPreference.setOnPreferenceClickListener(this);
        changePinPreference.setOnPreferenceClickListener(this);
        // This runs after the listeners are attached, so the switches start out matching
        // settings.usesPin.
        applyPinState(settings.usesPin);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference.getKey().equals("pref_use_pin")) {
            // The switch has already toggled when this listener runs, so unchecked means the user
            // has just turned the PIN off.
            if (!usePinPreference.isChecked()) {
                new AlertBuilder(getActivity()).setTitle(R.string.turning_pin_off)
                        .setMessage(R.string.disable_pin_warning)
                        .setPositiveButton(R.string.keep_using_pin, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                // Keep using the PIN: re-checking the switch undoes the toggle.
                                usePinPreference.setChecked(true);
                            }
                        })
                        .setNegativeButton(R.string.dont_use_pin, new ConfirmDialogListener(this))
                        .setOnCancelListener(new SwitchCancelListener(this))
                        .show();
            } else {
                // The switch has just been turned on. The host enables the PIN.
                listener.onPinEnableRequested();
            }
        } else if (preference.getKey().equals("pref_change_pin")) {
            listener.onChangePinRequested();
        } else if (preference.getKey().equals(getString(R.string.pref_nexus_imprint))) {
            // This reads the value the toggle just saved. For example, if it is now true, the
            // event is "Fingerprint enabled".
            String event = preference.getSharedPreferences().getBoolean(preference.getKey(), false) ? "Fingerprint enabled" : "Fingerprint disabled";
            analytics.setUserType(event);
            // The opted flag is set to true whether fingerprint was turned on or off.
            preferences.edit().putBoolean(getString(R.string.pref_opted_imprint), true).apply();
        }
        // Returning true marks every click as handled.
        return true;
    }

    /**
     * When the PIN is off, change-PIN and the fingerprint switch are disabled, but the stored
     * fingerprint choice stays shown.
     */
    public void applyPinState(boolean isEnabled) {
        usePinPreference.setChecked(isEnabled);
        changePinPreference.setEnabled(isEnabled);
        // The null check covers screens where onCreate did not add the fingerprint switch.
        if (biometrics.isHardwareDetected() && biometrics.hasEnrolledFingerprints() && fingerprintPreference != null) {
            boolean isFingerprintEnabled = preferences.getBoolean(getString(R.string.pref_nexus_imprint), false);
            fingerprintPreference.setChecked(isFingerprintEnabled);
            fingerprintPreference.setEnabled(isEnabled);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Context.getColor(int) needs API level 23 or later.
        view.setBackgroundColor(
                getActivity().getColor(R.color.light_regular_background));
    }
}
