/*
 * Handles the result of a PIN check in the change-PIN flow. False shows the invalid-PIN alert.
 * True logs the new-PIN screen and slides in a NewPin page in place of the current one.
 */
package app.presenter2;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.settings.changepin.ChangePinActivity;
import nz.co.alvorio.android.ui.settings.changepin.ChangePinFragment;

import app.presenter.BooleanRequestInteractor;
import app.ui.util.Dialogs;

public class NewPinResultCallback implements BooleanRequestInteractor.BooleanResultCallback {

  public final ChangePinPresenterHolder holder;

  public NewPinResultCallback(ChangePinPresenterHolder holder) {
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
    // The holder's view must be the ChangePinActivity, or this cast throws.
    ChangePinActivity activity = (ChangePinActivity) holder.view;
    activity.analytics.trackScreen("Security - New PIN");
    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
    // The four animations are, in order: enter and exit for this transaction, then the enter and
    // exit used when the back stack pops it.
    transaction.setCustomAnimations(R.anim.slide_in_from_right,
      R.anim.slide_out_to_left,
      R.anim.slide_in_from_left,
      R.anim.slide_out_to_right);

    ChangePinFragment fragment = ChangePinFragment.newInstance(ChangePinFragment.PinPage.NewPin);
    // Replace swaps out whatever fragment sits in the pin container. This transaction adds no
    // back-stack entry.
    transaction.replace(R.id.pin_fragment_container, fragment, null);
    transaction.commit();
  }
}
