/*
 * Builds an AppUpdateCache from the Play Core AppUpdateManager, a device-scoped SharedPreferences
 * instance and a new MemoCache. The first two are fetched from providers on every get() call, so
 * each call yields a separate cache object.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.SharedPreferences;

import app.repository.AppUpdateCache;
import app.ui.util.MemoCache;


public final class AppUpdateFactory implements Factory {
  public final CacheModule module;
  public final Provider<com.google.android.play.core.appupdate.AppUpdateManager> appUpdateManagerProvider;
  public final Provider<SharedPreferences> deviceScopedPreferencesProvider;

  public AppUpdateFactory(CacheModule module, Provider<com.google.android.play.core.appupdate.AppUpdateManager> appUpdateManagerProvider,
      Provider<SharedPreferences> deviceScopedPreferencesProvider) {
    this.module = module;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.deviceScopedPreferencesProvider = deviceScopedPreferencesProvider;
  }

  @Override
  public Object get() {
    com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = appUpdateManagerProvider.get();
    SharedPreferences deviceScopedSharedPreferences = deviceScopedPreferencesProvider.get();
    // A separate MemoCache, constructed with the arguments 0 and 1, is created for every
    // AppUpdateCache, so repeated get() calls never share cache state through this object.
    return new AppUpdateCache(appUpdateManager, deviceScopedSharedPreferences, new MemoCache(0, 1));
  }
}
