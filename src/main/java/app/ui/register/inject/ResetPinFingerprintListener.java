/*
 * Handles the choice of fingerprint over PIN on the reset dialog. It records the choice, sets the
 * presenter's pin store imprint preference to true, then returns home.
 */
package app.ui.register.inject;

import android.content.DialogInterface;

import nz.co.alvorio.android.ui.register.ResetPinActivity;

import app.presenter2.ResetPinPresenter;

public final class ResetPinFingerprintListener implements DialogInterface.OnClickListener {

    public final ResetPinActivity activity;

    public ResetPinFingerprintListener(ResetPinActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
      final ResetPinActivity temp_activity = this.activity;
      temp_activity.analytics.setUserProperty("Will use fingerprint", "Will use fingerprint instead of PIN");
      final ResetPinPresenter presenter = temp_activity.pinController;
      // The preference is set before returnToHome, so the choice is recorded before navigation
      // begins.
      presenter.pinStore.setImprintPreferences(true);
      presenter.returnToHome();
    }
  }
