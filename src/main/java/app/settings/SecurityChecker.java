package app.settings;

/**
 * Two separate flags; DeviceSecurityChecker never reports bypassed.
 */
public interface SecurityChecker {
    boolean isBypassed();
    boolean isCompromised();
}
