package app.di;

import android.content.SharedPreferences;

import app.presenter.PinStore;

import n.a.a;

public final class PreferencesStoreFactory2 implements l.b.b {
  public final PlanHolder module;
  public final a<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory2(PlanHolder module, a<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call wraps whatever SharedPreferences the provider returns in a new PinStore.
   */
  @Override
  public Object get() {
    SharedPreferences preferences = preferencesProvider.get();
    return new PinStore(preferences);
  }
}
