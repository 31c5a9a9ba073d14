/*
 * Picks one alert to show from a loaded list and drives the view with it. The first alert not
 * already in state.mAlerts is shown, but a final-read alert is skipped while the selected property
 * is outbound and past its move-out date. The alert's type decides the primary button text. When
 * no alert is left, the view is hidden, or dismissed with animation when the call came from an
 * animation. AlertAnimationEndListener reuses the stored list and selectedAlert to step through
 * the alerts one by one.
 */
package app.ui.alerts2;

import au.com.koganenergy.android.app.R;

import java.util.List;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter.AlertsPresenter;
import nz.co.alvorio.android.model.Alert;

public final class AlertPresenter implements AlertsPresenter.AlertsCallback {

  public final AlertView2 alertView;
  public final ApplicationState state;
  public final AlertsPresenter alertsInteractor;
  public final AnalyticsTracker alertsAnalytics;


  /**
   * This is the last loaded list, kept so the animation listener can run the selection again
   * without reloading.
   */
  public List<? extends Alert> alerts;
  /**
   * This is set only when a non-null alert is shown, so after the view is hidden it still holds
   * the previously shown alert.
   */
  public Alert selectedAlert;

  public AlertPresenter(AlertView2 alertView, ApplicationState state,
      AlertsPresenter alertsInteractor, AnalyticsTracker alertsAnalytics) {
    this.alertView = alertView;
    this.state = state;
    this.alertsInteractor = alertsInteractor;
    this.alertsAnalytics = alertsAnalytics;
  }

  @Override
  public void onAlertsError(Throwable e) {
    // Load errors are ignored.
  }

  @Override public void onAlertsLoaded(List<Alert> result) {
    alerts = result;
    // The first display after a load is never animated.
    showNextAlert(result, false);
  }

  /**
   * For example, with alerts [A, B, C] and A already in mAlerts, B is shown. If B is a final-read
   * alert for an outbound property past move-out, C is shown instead. A null or empty list ends in
   * showAlert(null).
   */
  public final void showNextAlert(List<? extends Alert> alerts, boolean animate) {
    if (alerts != null) {
      for (Alert alert : alerts) {
        // The membership check relies on how Alert defines equality.
        if (!state.mAlerts.contains(alert)) {
          // Final read alerts are skipped for an outbound property past its move-out date.
          if (kotlin.text.StringsKt.contains(alert.title, "Final read alert", false) && state.getSelectedProperty().isOutbound() && state.getSelectedProperty().isAfterMoveOutDate()) {
            continue;
          }
          showAlert(alert, animate);
          // Only the first eligible alert is shown per call.
          return;
        }
      }
    }
    // No suitable alert found
    showAlert(null, animate);
  }

  public final void showAlert(Alert alert, boolean animate) {
    if (alert != null) {
      selectedAlert = alert;

      alertView.setTitle(alert.title);
      alertView.setMessage(alert.message);
      // Both meter-read alert types share the same primary button text.
      if ("meter_read_wanted".equals(alert.alertType) || "final_meter_read_needed".equals(alert.alertType)) {
        alertView.setPrimaryButtonAlertText(R.string.enter_a_meter_read);
      } else if ("auto_payment_pending".equals(alert.alertType)) {
        // This default is overwritten on the next line when the account can change its next
        // payment date, so the last setter call wins.
        alertView.setPrimaryButtonAlertText(R.string.alert_dismiss);
        if (state.getSelectedAccount().canUpdateNextPaymentDate()) {
          alertView.setPrimaryButtonAlertText(R.string.move_payment_date);
        }
      } else if ("no_fallback_payment_method".equals(alert.alertType)) {
        alertView.setPrimaryButtonAlertText(R.string.PaymentMethod_AddPaymentMethod);
      } else {
        alertView.setPrimaryButtonAlertText(R.string.alert_dismiss);
      }
      alertView.showAlertView();
    } else {
      // The animate flag is true only on the path from the animation listener.
      if (animate) {
        alertView.dismissAnimated(null);
      } else {
        alertView.hideAlertView();
      }
    }
  }

}
