package app.analytics;

import nz.co.alvorio.android.model.analytics.AnalyticsParameter;

/**
 * Contract for one analytics backend; AnalyticsDispatcher forwards every call to each registered
 * implementation.
 */
public interface AnalyticsService {

    void trackScreen(String screenName);

    /**
     * Log an action with the given parameters
     */
    void logEventWithParameters(String category, String action, AnalyticsParameter[] parameters);

    /**
     * Set analytics collection enabled or disabled
     */
    void setCollectionEnabled(boolean enabled);

    /**
     * Log an action
     */
    void logEvent(String category, String action, String label);

    void setUserId(String userId);
}
