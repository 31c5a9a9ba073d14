/*
 * These are the operations the alert presenter drives: text and icon setters that take resource
 * ids, show and hide, clear, and an animated dismiss that reports to a listener.
 */
package app.ui.alerts2;

import android.view.animation.Animation;

public interface AlertView2 {

  void setTitle(String title);

  void setMessage(String message);

  void setIconRes(int resourceId);

  void setPrimaryButtonAlertText(int resourceId);

  void setSecondaryButtonText(int resourceId);

  void showAlertView();

  void hideAlertView();

  void clearAlert();

  void dismissAnimated(Animation.AnimationListener animationListener);

}
