/*
 * Builds a new PinStore2 from the SharedPreferences its provider returns on each get() call,
 * despite the class name.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.SharedPreferences;


import app.presenter.PinStore2;

public final class PreferenceStoreFactory implements Factory {

  public final ContractModule module;

  public final Provider<SharedPreferences> preferencesProvider;

  public PreferenceStoreFactory(
      ContractModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    SharedPreferences preferences = preferencesProvider.get();
    // Apart from holding a ContractModule rather than a RouterModule, this matches
    // ConfigStoreFactory.
    return new PinStore2(preferences);
  }
}
