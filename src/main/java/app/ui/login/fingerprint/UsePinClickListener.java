/*
 * Dialog button handler for choosing PIN over fingerprint. It records that choice on analytics8,
 * stores false as the fingerprint preference and completes the login, mirroring
 * UseFingerprintClickListener.
 */
package app.ui.login.fingerprint;

import android.content.DialogInterface;

import nz.co.alvorio.android.ui.login.EnterPinActivity;

import app.presenter2.PinLoginPresenter;

public final class UsePinClickListener implements DialogInterface.OnClickListener {
    public final EnterPinActivity activity;

    public UsePinClickListener(EnterPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        EnterPinActivity activity = this.activity;
        activity.analytics8.setUserProperty("Will use PIN", "Will use PIN instead of fingerprint");
        PinLoginPresenter presenter = activity.pinPresenter;
        // Passing false here is the only difference from the fingerprint handler apart from the
        // analytics text.
        presenter.revokeInteractor.setImprintPreferences(false);
        presenter.completeLogin();
    }
}
