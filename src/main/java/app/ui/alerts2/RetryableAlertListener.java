package app.ui.alerts2;

/**
 * An alert listener that can also receive a retry request.
 */
public interface RetryableAlertListener extends UpdateAlertListener {
  void onAlertRetry();
}
