package app.ui.settings;

import android.app.ActivityManager;
import android.content.Context;
import android.os.PowerManager;

import androidx.core.app.NotificationManagerCompat;

import app.settings.SecurityChecker;

/**
 * Notification restrictions checker for API level 28 and above: bypassed when the app is exempt
 * from battery optimisation, compromised when notifications are off or the user has restricted the
 * app's background work.
 */
public final class ModernSecurityChecker implements SecurityChecker {

    public final Context context;

    public ModernSecurityChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean isBypassed() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    @Override
    public boolean isCompromised() {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return true;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager != null && activityManager.isBackgroundRestricted();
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
