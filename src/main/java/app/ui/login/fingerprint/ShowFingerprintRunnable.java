/*
 * Runnable that shows the PIN screen's fingerprint dialog. It does nothing when the dialog is
 * already added or the activity is finishing or destroyed, so a repeated or late run shows
 * nothing.
 */
package app.ui.login.fingerprint;

import nz.co.alvorio.android.ui.login.EnterPinActivity;

public final class ShowFingerprintRunnable implements Runnable {
    public final EnterPinActivity activity;

    public ShowFingerprintRunnable(EnterPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        EnterPinActivity activity = this.activity;
        if (!activity.pinHelper.isAdded() && !activity.isDestroyed() && !activity.isFinishing()) {
            // The style is set before show so the dialog uses the platform light Material dialog
            // theme.
            activity.pinHelper.setStyle(0, android.R.style.Theme_Material_Light_Dialog);
            activity.pinHelper.show(activity.getFragmentManager(), "fingerprint_auth_fragment");
        }
    }
}
