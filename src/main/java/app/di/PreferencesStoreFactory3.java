/*
 * Builds a new PreferencesHolder on each get() from the Context and SharedPreferences that the
 * providers return at call time, passed in that order. The constructor keeps only references, so
 * neither dependency is resolved when the factory is created.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import android.content.SharedPreferences;

import app.presenter.PreferencesHolder;

public final class PreferencesStoreFactory3 implements Factory {
  public final RouterModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesStoreFactory3(RouterModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    return new PreferencesHolder(
        contextProvider.get(),
        sharedPreferencesProvider.get());
  }
}
