package app.repository;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import nz.co.alvorio.android.model.TestableAnnotation;

import app.jalnetia.JalneTiaCache;
import app.ui.util.MemoCache;

@TestableAnnotation
public class AppUpdateCache implements JalneTiaCache {

    public final k.e.a.e.a.a.b appUpdateManager;
    public boolean isUpdateAvailable;
    public final MemoCache<Integer, k.e.a.e.a.a.a> networkStreamCache;
    public k.e.a.e.a.a.a appUpdateInfo;
    public final SharedPreferences deviceScopedPreferences;

    public AppUpdateCache(k.e.a.e.a.a.b appUpdateManager,
                          SharedPreferences deviceScopedPreferences,
                          MemoCache<Integer, k.e.a.e.a.a.a> networkStreamCache) {
        Intrinsics.checkNotNullParameter(appUpdateManager, "appUpdateManager");
        Intrinsics.checkNotNullParameter(deviceScopedPreferences, "deviceScopedPreferences");
        Intrinsics.checkNotNullParameter(networkStreamCache, "networkStreamCache");
        this.appUpdateManager = appUpdateManager;
        this.deviceScopedPreferences = deviceScopedPreferences;
        this.networkStreamCache = networkStreamCache;
    }

    @Override
    public void clear() {
        // Resets all three pieces of state, so nothing from before survives a clear.
        this.isUpdateAvailable = false;
        this.appUpdateInfo = null;
        this.networkStreamCache.cache.evictAll();
    }
}
