package app.ui.settings;

import android.app.ActivityManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.settings.SecurityChecker;

/**
 * Notification restrictions checker for API level 28 and above: bypassed when the user has
 * restricted the app's background work, compromised when notifications are off.
 */
public final class ModernSecurityChecker implements SecurityChecker {

    public final Context context;

    public ModernSecurityChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean isBypassed() {
        return isBackgroundRestricted();
    }

    @Override
    public boolean isCompromised() {
        return areNotificationsBlocked();
    }

    @Override
    public boolean areNotificationsBlocked() {
        return !NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public boolean isBackgroundRestricted() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager != null && activityManager.isBackgroundRestricted();
    }
}
