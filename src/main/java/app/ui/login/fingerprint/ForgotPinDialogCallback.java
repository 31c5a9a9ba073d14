/*
 * Handles the answer to the forgot-PIN dialog: confirming dismisses it and revokes access through
 * the PIN presenter, while cancelling runs no code here.
 */
package app.ui.login.fingerprint;

import android.content.DialogInterface;

import nz.co.alvorio.android.ui.login.EnterPinActivity;

import app.ui.util.Dialogs;

public class ForgotPinDialogCallback implements Dialogs.DialogButtonListener {
    public final EnterPinActivity activity;

    public ForgotPinDialogCallback(EnterPinActivity enterPinActivity) {
        this.activity = enterPinActivity;
    }

    @Override
    public void onNegative(DialogInterface dialog) {
    }

    @Override
    public void onPositive(DialogInterface dialog) {
        // The dialog is closed before the presenter's revokeAccess runs.
        dialog.dismiss();
        this.activity.pinPresenter.revokeAccess();
    }
}
