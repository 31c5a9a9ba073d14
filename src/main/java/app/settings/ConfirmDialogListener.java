/*
 * Dialog click handler that calls onSecurityReset on the listener held by the given
 * SecurityPreferenceFragment, whichever button was pressed.
 */
package app.settings;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final SecurityPreferenceFragment securityFragment;

    public ConfirmDialogListener(final SecurityPreferenceFragment securityFragment) {
        this.securityFragment = securityFragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        securityFragment.listener.onSecurityReset();
    }
}
