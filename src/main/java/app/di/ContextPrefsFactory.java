/*
 * Creates a new app.presenter.PreferenceStore on each get() call from a Context and
 * SharedPreferences, both drawn from their providers at call time.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import android.content.SharedPreferences;


import app.presenter.PreferenceStore;

public final class ContextPrefsFactory implements Factory {

  public final RouterModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public ContextPrefsFactory(
      RouterModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    SharedPreferences preferences = preferencesProvider.get();
    // A fresh store is made per call, so stores from separate calls are distinct objects even when
    // the providers return the same context and preferences.
    return new PreferenceStore(context, preferences);
  }
}
