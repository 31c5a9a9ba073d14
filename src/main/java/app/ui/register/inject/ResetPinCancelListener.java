package app.ui.register.inject;

import android.content.DialogInterface;

import nz.co.alvorio.android.ui.register.ResetPinActivity;

public final class ResetPinCancelListener implements DialogInterface.OnCancelListener {

    public final ResetPinActivity activity;

    public ResetPinCancelListener(ResetPinActivity activity) {this.activity = activity;}

    /**
     * Action which should be executed if alert was cancelled by user
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
      // The same call as ResetPinNegativeListener, so cancelling and the negative button end
      // alike.
      activity.getSupportFragmentManager().popBackStack();
    }
  }
