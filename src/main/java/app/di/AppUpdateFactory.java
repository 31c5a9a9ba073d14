package app.di;

import android.content.SharedPreferences;

import app.repository.AppUpdateCache;
import app.ui.util.MemoCache;

import n.a.a;

public final class AppUpdateFactory implements l.b.b {
  public final CacheModule module;
  public final a<k.e.a.e.a.a.b> appUpdateManagerProvider;
  public final a<SharedPreferences> deviceScopedPreferencesProvider;

  public AppUpdateFactory(CacheModule module, a<k.e.a.e.a.a.b> appUpdateManagerProvider,
      a<SharedPreferences> deviceScopedPreferencesProvider) {
    this.module = module;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.deviceScopedPreferencesProvider = deviceScopedPreferencesProvider;
  }

  /**
   * These preferences come from the device-scoped binding, not a per-user one.
   */
  @Override
  public Object get() {
    k.e.a.e.a.a.b appUpdateManager = appUpdateManagerProvider.get();
    SharedPreferences deviceScopedSharedPreferences = deviceScopedPreferencesProvider.get();
    // A new MemoCache is made on every call, so no cached state carries over between
    // AppUpdateCache instances.
    return new AppUpdateCache(appUpdateManager, deviceScopedSharedPreferences, new MemoCache(0, 1));
  }
}
