/*
 * Creates a new PinStore2 backed by the SharedPreferences its provider returns, once per get()
 * call.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.SharedPreferences;


import app.presenter.PinStore2;

public final class ConfigStoreFactory implements Factory {

  public final RouterModule module;

  public final Provider<SharedPreferences> preferencesProvider;

  public ConfigStoreFactory(
      RouterModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // PreferenceStoreFactory builds the same type from the same input; the two differ only in the
    // module type they hold.
    SharedPreferences preferences = preferencesProvider.get();
    return new PinStore2(preferences);
  }
}
