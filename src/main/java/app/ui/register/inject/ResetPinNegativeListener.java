/*
 * Pops the top entry off the activity's support fragment back stack when the dialog button is
 * clicked.
 */
package app.ui.register.inject;

import android.content.DialogInterface;

import nz.co.alvorio.android.ui.register.ResetPinActivity;

public final class ResetPinNegativeListener implements DialogInterface.OnClickListener {

    public final ResetPinActivity activity;

    public ResetPinNegativeListener(ResetPinActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
      // popBackStack is asynchronous and does nothing if the back stack is empty.
      activity.getSupportFragmentManager().popBackStack();
    }
  }
