/*
 * SecurityChecker that takes its answers from NotificationManagerCompat. isCompromised and
 * areNotificationsBlocked are both true exactly when the app's notifications are disabled, while
 * isBypassed and isBackgroundRestricted always return false.
 */
package app.settings;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class DeviceSecurityChecker implements SecurityChecker {

    public final Context context;

    public DeviceSecurityChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean isBypassed() {
        return false;
    }

    @Override
    public boolean isCompromised() {
        boolean bCompromised = false;
        // A fresh NotificationManagerCompat is obtained on every call, so the result reflects the
        // current notification setting rather than one captured at construction.
        NotificationManagerCompat rScanner = NotificationManagerCompat.from(context);

        if ((!rScanner.areNotificationsEnabled())) {
            bCompromised = true;
        }

        return bCompromised;
    }

    @Override
    public boolean areNotificationsBlocked() {
        return !NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public boolean isBackgroundRestricted() {
        // Background restrictions exist from API level 28, which ModernSecurityChecker serves.
        return false;
    }
}
