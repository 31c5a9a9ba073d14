/*
 * Handles the "won't use PIN" choice: it records the user type, turns PIN use off in the
 * presenter's ApplicationState, saves it, then returns home.
 */
package app.ui.register.inject;

import android.content.DialogInterface;

import nz.co.alvorio.android.ui.register.ResetPinActivity;

import app.core.state.ApplicationState;
import app.presenter2.ResetPinPresenter;

public final class ResetPinWontUseListener implements DialogInterface.OnClickListener {
    public final ResetPinActivity activity;
    public ResetPinWontUseListener(ResetPinActivity activity) {this.activity = activity;}

    /**
     * User selected "Will Not Use."
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
      final ResetPinActivity temp_activity = this.activity;
      temp_activity.analytics.setUserType("Won\u2019t use PIN for future logins");
      final ResetPinPresenter presenter = temp_activity.pinController;
      final ApplicationState state = presenter.applicationState;
      // The flag is cleared before save so that the persisted state holds false when the home
      // screen loads.
      state.usesPin = false;
      state.save();
      presenter.returnToHome();
    }
  }
