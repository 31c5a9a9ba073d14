/*
 * Handles the boolean answer to a PIN check. False shows an invalid-PIN alert and leaves the
 * screen open. True turns PIN use off in the application state, saves the state, and finishes the
 * activity with RESULT_OK.
 */
package app.presenter2;

import android.app.Activity;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.settings.changepin.ChangePinActivity;

import app.presenter.BooleanRequestInteractor;
import app.ui.util.Dialogs;

public class ChangePinResultCallback implements BooleanRequestInteractor.BooleanResultCallback {
  public final ChangePinPresenterHolder holder;

  public ChangePinResultCallback(ChangePinPresenterHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onResult(Boolean result) {
    // Unboxes the Boolean, so a null result throws NullPointerException.
    if (!result) {
      Dialogs.showTitledAlert(
          (ChangePinActivity) holder.view, R.string.error_invalidPinText, R.string.error_invalidPinTitle);
      return;
    }

    // The flag is cleared and saved before finish is called, so the state change is saved before
    // the activity closes.
    holder.state.usesPin = false;
    holder.state.save();

    Activity activity = (ChangePinActivity) holder.view;
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
