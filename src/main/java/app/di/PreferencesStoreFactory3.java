package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.presenter.PreferencesHolder;

public final class PreferencesStoreFactory3 implements l.b.b {
  public final RouterModule module;

  public final n.a.a<Context> contextProvider;

  public final n.a.a<SharedPreferences> sharedPreferencesProvider;

  public PreferencesStoreFactory3(RouterModule module,
      n.a.a<Context> contextProvider,
      n.a.a<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    // Builds a new PreferencesHolder per call. The Context and SharedPreferences are requested
    // from two separate providers.
    return new PreferencesHolder(
        contextProvider.get(),
        sharedPreferencesProvider.get());
  }
}
