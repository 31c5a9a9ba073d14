package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import android.content.SharedPreferences;


import q.a.a.a.presentation.EnabledCheck;
import q.a.a.a.presentation.PreferenceStore;

/**
 * Builds q.a.a.a.presentation.PreferenceStore, which is a different class from the
 * app.presenter.PreferenceStore that ContextPrefsFactory builds.
 */
public final class ContextPreferencesFactory implements Factory {

  public final PairHolder module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<EnabledCheck> checkableProvider;

  public ContextPreferencesFactory(
      PairHolder module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<EnabledCheck> checkableProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.checkableProvider = checkableProvider;
  }

  /**
   * This PreferenceStore takes an EnabledCheck as a third argument. The other PreferenceStore takes
   * only the context and the preferences.
   */
  @Override
  public Object get() {
    Context context = contextProvider.get();
    SharedPreferences preferences = preferencesProvider.get();
    EnabledCheck checkable = checkableProvider.get();
    return new PreferenceStore(context, preferences, checkable);
  }
}
