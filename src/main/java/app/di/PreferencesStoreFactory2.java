/*
 * Returns a new PinStore on each call, backed by whichever SharedPreferences instance the provider
 * returns, so stores built in turn share that preferences object when the provider hands back the
 * same one.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.SharedPreferences;

import app.presenter.PinStore;


public final class PreferencesStoreFactory2 implements Factory {
  public final PlanHolder module;
  public final Provider<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory2(PlanHolder module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    SharedPreferences preferences = preferencesProvider.get();
    return new PinStore(preferences);
  }
}
