package app.ui.alerts2;

/**
 * Joins the acknowledge and dismiss callbacks under a view contract name.
 */
public interface AlertViewContract extends UpdateAlertListener {}
