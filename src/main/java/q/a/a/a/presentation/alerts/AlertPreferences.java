package q.a.a.a.presentation.alerts;

/**
 * Alert opt-in and snackbar state that depends on the customer's promotion id.
 */
public interface AlertPreferences {

    boolean isAlertsEnabled();

    boolean shouldShowSnackbar();

    void markSnackbarShown();

    void savePromotionId();

    void initPromotionId();
}
