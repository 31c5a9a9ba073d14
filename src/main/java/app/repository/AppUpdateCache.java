/*
 * Holds the Play Core update manager, a device-scoped preferences handle, a memo cache of update
 * info keyed by integer, the last fetched AppUpdateInfo and an availability flag. UpdateInfoLoader
 * reads appUpdateManager to start a fetch, AppUpdateInfoSetter writes appUpdateInfo, and clear()
 * resets the flag, the info and the memo cache together.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import nz.co.alvorio.android.model.TestableAnnotation;

import app.jalnetia.JalneTiaCache;
import app.ui.util.MemoCache;

@TestableAnnotation
public class AppUpdateCache implements JalneTiaCache {

    public final com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    public boolean isUpdateAvailable;
    public final MemoCache<Integer, com.google.android.play.core.appupdate.AppUpdateInfo> networkStreamCache;
    /**
     * Last AppUpdateInfo written by AppUpdateInfoSetter; null until one is stored, and null again
     * after clear().
     */
    public com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo;
    public final SharedPreferences deviceScopedPreferences;

    public AppUpdateCache(com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager,
                          SharedPreferences deviceScopedPreferences,
                          MemoCache<Integer, com.google.android.play.core.appupdate.AppUpdateInfo> networkStreamCache) {
        Intrinsics.checkNotNullParameter(appUpdateManager, "appUpdateManager");
        Intrinsics.checkNotNullParameter(deviceScopedPreferences, "deviceScopedPreferences");
        Intrinsics.checkNotNullParameter(networkStreamCache, "networkStreamCache");
        this.appUpdateManager = appUpdateManager;
        this.deviceScopedPreferences = deviceScopedPreferences;
        this.networkStreamCache = networkStreamCache;
    }

    @Override
    public void clear() {
        this.isUpdateAvailable = false;
        this.appUpdateInfo = null;
        // Evicts every memoised entry, so no later lookup can reuse update info from before the
        // reset.
        this.networkStreamCache.cache.evictAll();
    }
}
