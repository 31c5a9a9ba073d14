/*
 * Builds a TimeoutDetector on each get() call from SharedPreferences, application state and a
 * DataRefresher. Each is fetched from its provider in the order the constructor takes them.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.SharedPreferences;


import app.core.state.ApplicationState;
import app.core.state.DataRefresher;

import nz.co.alvorio.android.core.TimeoutDetector;

public final class TimeoutDetectorFactory implements Factory {

  public final ApplicationModule module;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<ApplicationState> stateProvider;

  public final Provider<DataRefresher> refresherProvider;

  public TimeoutDetectorFactory(
      ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ApplicationState> stateProvider,
      Provider<DataRefresher> refresherProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.stateProvider = stateProvider;
    this.refresherProvider = refresherProvider;
  }

  @Override
  public Object get() {
    SharedPreferences preferences = preferencesProvider.get();
    ApplicationState state = stateProvider.get();
    // All three providers are queried before construction, so if any one throws, no detector is
    // created and the exception reaches the caller of get().
    DataRefresher refresher = refresherProvider.get();
    return new TimeoutDetector(preferences, state, refresher);
  }
}
