/*
 * Contract for a multi-step move flow: lifecycle hooks, loading and busy state, display of
 * properties, a confirmation and a move summary, navigation and edit events, selection callbacks
 * carrying a MovingPresenter.Move, validation checks, and String getters for the form fields.
 */
package app.ui.contract;

import java.util.List;

import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.presenter.MovingPresenter;

public interface MovingView
{

  //Lifecycle methods
  void onStart2();

  void onStop2();

  void onFinish();

  //Loading methods
  boolean isReady();

  boolean isLoading();

  void setBusy(boolean loading);

  void showLoading3();

  void showProperties(List<Property> properties);

  void showConfirm();

  void showPropertyName(String address);

  void showMoveSummary();

  //Event methods (Listeners)
  void onBack3();

  void onNext2();

  void onEdit2();

  void onSubmit2();

  void onRefresh3();

  void onClear2();

  void onReset();

  void onCancel2();

  void onMoveSelected(MovingPresenter.Move move);

  void onMoveChanged(MovingPresenter.Move move);

  /**
   * The date arrives as a String, matching getMoveDate, so any parsing is left to the implementer.
   */
  void onMoveConfirmed(MovingPresenter.Move move, String date);

  //Validation
  boolean isValid();

  boolean isMovable();

  //Form fields
  String getSourceAddress();

  String getDestinationAddress();

  String getMoveDate();

  String getMoveType();

}
