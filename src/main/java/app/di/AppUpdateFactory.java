package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.SharedPreferences;

import app.repository.AppUpdateCache;
import app.ui.util.MemoCache;


public final class AppUpdateFactory implements Factory {
  public final CacheModule module;
  public final Provider<k.e.a.e.a.a.b> appUpdateManagerProvider;
  public final Provider<SharedPreferences> deviceScopedPreferencesProvider;

  public AppUpdateFactory(CacheModule module, Provider<k.e.a.e.a.a.b> appUpdateManagerProvider,
      Provider<SharedPreferences> deviceScopedPreferencesProvider) {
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
