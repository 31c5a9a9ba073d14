package app.ui.alerts2;

/**
 * Callbacks for when an alert is acknowledged or dismissed, plus primary and secondary button
 * actions.
 */
public interface UpdateAlertListener {
  void onAlertAcknowledged();

  void onAlertDismissed();

  interface UpdateAlertCallbacks {
    void onPrimaryAction();

    void onSecondaryAction();
  }
}
