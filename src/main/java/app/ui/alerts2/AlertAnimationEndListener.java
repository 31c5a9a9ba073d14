/*
 * Advances the alert queue when a dismiss animation ends: it records the shown alert as handled in
 * the shared application state, then asks the presenter to show the next alert with animation.
 */
package app.ui.alerts2;

import android.view.animation.Animation;

public final class AlertAnimationEndListener implements Animation.AnimationListener {
  public final AlertPresenter owner;

  public AlertAnimationEndListener(AlertPresenter owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationStart(Animation animation) {}

  @Override
  public void onAnimationRepeat(Animation animation) {}

  @Override
  public void onAnimationEnd(Animation animation) {
    // This must come before the next call, or showNextAlert would find the same alert unhandled
    // and show it again.
    owner.state.mAlerts.add(owner.selectedAlert);
    owner.showNextAlert(owner.alerts, true);
  }
}
