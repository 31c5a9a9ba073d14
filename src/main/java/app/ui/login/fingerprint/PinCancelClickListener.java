/*
 * Dialog button handler that always revokes access through the PIN screen's presenter, since
 * onClick ignores both the dialog and the button index it receives.
 */
package app.ui.login.fingerprint;

import android.content.DialogInterface;

import nz.co.alvorio.android.ui.login.EnterPinActivity;

public final class PinCancelClickListener implements DialogInterface.OnClickListener {
    public final EnterPinActivity activity;

    public PinCancelClickListener(EnterPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        this.activity.pinPresenter.revokeAccess();
    }
}
