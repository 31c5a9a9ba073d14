/*
 * On a dialog click, clears the PIN entry of the register PIN fragment, found by its tag in the
 * fragment manager of the activity behind the presenter's view.
 */
package app.ui.register.inject;

import android.content.DialogInterface;

import nz.co.alvorio.android.ui.register.RegisterPinFragment;
import nz.co.alvorio.android.ui.register.ResetPinActivity;

public final class ResetPinRegisterPinListener implements DialogInterface.OnClickListener {

    public final ResetPinActivity activity;

    public ResetPinRegisterPinListener(ResetPinActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
      final ResetPinActivity temp_activity = this.activity;
      // The search runs in the presenter's view, cast to ResetPinActivity, and not in the activity
      // field; a view of any other type throws ClassCastException.
      final RegisterPinFragment temp_fragment =
          (RegisterPinFragment) ((ResetPinActivity) temp_activity.pinController.view).getSupportFragmentManager()
              .findFragmentByTag("fragment_register_pin");
      // The fragment is null when none with that tag is added, and then the click does nothing.
      if (temp_fragment != null) {
        temp_fragment.pinContainer.reset();
      }
    }
  }
