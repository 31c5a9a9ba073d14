/*
 * Dialog cancel handler that inverts the checked state of the SecurityPreferenceFragment's
 * usePinPreference switch.
 */
package app.settings;

import android.content.DialogInterface;
import android.preference.SwitchPreference;

public final class SwitchCancelListener implements DialogInterface.OnCancelListener {
    public final SecurityPreferenceFragment securityFragment;

    public SwitchCancelListener(final SecurityPreferenceFragment securityFragment) {
        this.securityFragment = securityFragment;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        // Undo the switch change when the dialog is dismissed
        SwitchPreference passcodeSwitch = securityFragment.usePinPreference;
        // Toggling rather than restoring a saved value means a switch that is now checked becomes
        // unchecked, and one that is unchecked becomes checked.
        passcodeSwitch.setChecked(!passcodeSwitch.isChecked());
    }
}
