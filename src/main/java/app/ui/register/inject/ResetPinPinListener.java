/*
 * Mirror of ResetPinFingerprintListener: it records the choice of PIN, sets the pin store imprint
 * preference to false, then returns home through the activity's presenter.
 */
package app.ui.register.inject;

import android.content.DialogInterface;

import nz.co.alvorio.android.ui.register.ResetPinActivity;

import app.presenter2.ResetPinPresenter;

public final class ResetPinPinListener implements DialogInterface.OnClickListener {

    public final ResetPinActivity activity;

    public ResetPinPinListener(ResetPinActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
      final ResetPinActivity temp_activity = this.activity;
      temp_activity.analytics.setUserProperty("Will use PIN", "Will use PIN instead of fingerprint");
      final ResetPinPresenter presenter = temp_activity.pinController;
      presenter.pinStore.setImprintPreferences(false);
      presenter.returnToHome();
    }
  }
