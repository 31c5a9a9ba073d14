/*
 * Alert preference operations, with default methods that give other names to them; each default
 * calls one abstract method, e.g. shouldShowBadge returns isAlertsEnabled.
 */
package q.a.a.a.presentation.alerts;

public interface AlertPreferences {

    boolean isAlertsEnabled();

    boolean shouldShowSnackbar();

    void markSnackbarShown();

    void savePromotionId();

    void initPromotionId();

    default boolean shouldShowBadge() {
        return isAlertsEnabled();
    }

    default boolean shouldShowNotificationPrompt() {
        return shouldShowSnackbar();
    }

    default void markNotificationPromptShown() {
        markSnackbarShown();
    }

    default void markPromotionViewed() {
        savePromotionId();
    }

    default void onReferralShown() {
        initPromotionId();
    }
}
