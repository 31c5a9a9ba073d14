package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import n.a.a;

import app.presenter.PreferenceStore;

/**
 * Builds app.presenter.PreferenceStore from a context and shared preferences, which is not the
 * same class as the one in app.presentation.
 */
public final class ContextPrefsFactory implements l.b.b {

  public final RouterModule module;

  public final a<Context> contextProvider;

  public final a<SharedPreferences> preferencesProvider;

  public ContextPrefsFactory(
      RouterModule module,
      a<Context> contextProvider,
      a<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call returns a new store, and the argument order is context first, then preferences.
   */
  @Override
  public Object get() {
    Context context = contextProvider.get();
    SharedPreferences preferences = preferencesProvider.get();
    return new PreferenceStore(context, preferences);
  }
}
