/*
 * Dialog button handler for choosing fingerprint over PIN. It records that choice on analytics8,
 * saves true as the fingerprint preference through the presenter's revoke interactor, and then
 * completes the login.
 */
package app.ui.login.fingerprint;

import android.content.DialogInterface;

import nz.co.alvorio.android.ui.login.EnterPinActivity;

import app.presenter2.PinLoginPresenter;

public final class UseFingerprintClickListener implements DialogInterface.OnClickListener {
    public final EnterPinActivity activity;

    public UseFingerprintClickListener(EnterPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        EnterPinActivity activity = this.activity;
        activity.analytics8.setUserProperty("Will use fingerprint", "Will use fingerprint instead of PIN");
        PinLoginPresenter presenter = activity.pinPresenter;
        // The preference is written before completeLogin, so it is already stored when the login
        // finishes.
        presenter.revokeInteractor.setImprintPreferences(true);
        presenter.completeLogin();
    }
}
