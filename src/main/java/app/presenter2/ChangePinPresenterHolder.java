/*
 * Shared state for the change-PIN flow. The result callbacks read its view, application state and
 * PIN collaborators, and its one method steps the screen back after a mismatch alert.
 */
package app.presenter2;

import app.core.state.ApplicationState;
import app.presenter.BooleanRequestInteractor;
import app.presenter.PinStore;
import app.presenter.PinStore2;
import app.ui.contract.FilterTag;

import nz.co.alvorio.android.ui.settings.changepin.ChangePinActivity;

public class ChangePinPresenterHolder {
  public final ApplicationState state;
  public final FilterTag view;
  public final PinStore pinStore;
  public final BooleanRequestInteractor pinInteractor;
  public final PinStore2 pinStore2;
  /**
   * Mutable. The constructor leaves it null.
   */
  public String newPin;

  public ChangePinPresenterHolder(FilterTag view, ApplicationState state, BooleanRequestInteractor pinInteractor, PinStore2 pinStore2, PinStore pinStore) {
    this.view = view;
    this.state = state;
    this.pinInteractor = pinInteractor;
    this.pinStore2 = pinStore2;
    this.pinStore = pinStore;
  }

  /**
   * The PIN mismatch alert was confirmed: back to the NewPin page to choose the PIN again.
   */
  public void onDialogConfirmed() {
    ((ChangePinActivity) view).getSupportFragmentManager().popBackStack();
  }
}
