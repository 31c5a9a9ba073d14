package nz.co.alvorio.android.core;

/**
 * Whether a screen locks after the app has been in the background too long.
 */
public enum TimeoutType {
    CAN_TIMEOUT,
    NO_TIMEOUT
}
