package app.settings;

/**
 * Two separate flags; DeviceSecurityChecker never reports bypassed.
 */
public interface SecurityChecker {
    boolean isBypassed();
    boolean isCompromised();

    /** True when the app's notifications are turned off. */
    boolean areNotificationsBlocked();

    /** True when the user has restricted the app's background work. */
    boolean isBackgroundRestricted();
}
