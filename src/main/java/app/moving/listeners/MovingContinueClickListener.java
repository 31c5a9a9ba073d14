/*
 * Handles the continue button on the moving screen. It first shows the move summary and then
 * validates the form for the current mode. If the form is valid, resource flags pick the next
 * step: the movers checklist first, then the terms and conditions, and otherwise the move is
 * submitted at once.
 */
package app.moving.listeners;

import android.view.View;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.presenter.MovingPresenter;
import nz.co.alvorio.android.ui.moving.MovingActivity;

public final class MovingContinueClickListener implements View.OnClickListener {
  public final MovingActivity activity;

  public MovingContinueClickListener(MovingActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    MovingPresenter presenter = activity.getPresenter();
    // This runs before validation, so the summary is shown even when the form then fails.
    presenter.view.showMoveSummary();
    // The first two modes each validate their own form; any other mode needs no validation.
    int ordinal = presenter.mode.ordinal();
    // With ordinal 1 the expression reduces to isMovable(); with ordinal 2, ordinal != 1 is true,
    // so it short-circuits to valid.
    boolean isValid = ordinal != 0
        ? ordinal != 1 || presenter.view.isMovable()
        : presenter.view.isReady();
    if (isValid) {
      if (presenter.resources.getBoolean(R.bool.show_moving_houses_movers_checklist)) {
        // setBusy receives true only when the mode is MOVING_PROPERTY, and false for every other
        // mode.
        presenter.view.setBusy(presenter.mode == MovingActivity.Mode.MOVING_PROPERTY);
      } else if (presenter.resources.getBoolean(R.bool.show_moving_houses_terms_and_conditions)) {
        presenter.view.onBack3();
      } else {
        presenter.submitMove();
      }
    }
  }
}
