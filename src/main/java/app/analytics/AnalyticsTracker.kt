package app.analytics

import nz.co.alvorio.android.model.analytics.AnalyticsParameter

interface AnalyticsTracker {

    /**
     * Tracks screen views.
     */
    fun trackScreen(screenName: String)

    /**
     * Sets the analytics user ID.
     */
    fun setUserId(userId: String)

    /**
     * Sets the user type.
     */
    fun setUserType(userType: String)

    /**
     * Sets a user property to the given value.
     */
    fun setUserProperty(name: String, value: String)

    /**
     * Logs an event called [name], carrying the given parameters.
     */
    fun logEvent(name: String, vararg parameters: AnalyticsParameter)

    /**
     * Tracks a plain event whose label is its action.
     */
    fun trackEvent(action: String) = setUserType(action)

    /**
     * Tracks a plain event with an action and a label.
     */
    fun trackEvent(action: String, label: String) = setUserProperty(action, label)

    /**
     * Tracks a user action with a label, as a plain event.
     */
    fun trackAction(action: String, label: String) = setUserProperty(action, label)

}
