package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import android.content.SharedPreferences;


import q.a.a.a.presentation.Checkable2;
import app.presentation.PreferenceStore;

/**
 * Builds app.presentation.PreferenceStore, which is a different class from the
 * app.presenter.PreferenceStore that ContextPrefsFactory builds.
 */
public final class ContextPreferencesFactory implements Factory {

  public final PairHolder module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<Checkable2> checkableProvider;

  public ContextPreferencesFactory(
      PairHolder module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Checkable2> checkableProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.checkableProvider = checkableProvider;
  }

  /**
   * This PreferenceStore takes a Checkable2 as a third argument. The other PreferenceStore takes
   * only the context and the preferences.
   */
  @Override
  public Object get() {
    Context context = contextProvider.get();
    SharedPreferences preferences = preferencesProvider.get();
    Checkable2 checkable = checkableProvider.get();
    return new PreferenceStore(context, preferences, checkable);
  }
}
