/*
 * Builds a new AccountLandingPresenter on each get() from the view held by a SettingsViewModule2,
 * the current ApplicationState and Android Resources, passed in that order. Both providers are
 * called once per get(), and module.view is read at the same time.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.res.Resources;

import app.core.state.ApplicationState;
import app.presenter2.AccountLandingPresenter;

public final class StatePresenterFactory implements Factory {
  public final SettingsViewModule2 module;

  public final Provider<ApplicationState> stateProvider;

  public final Provider<Resources> resourcesProvider;

  public StatePresenterFactory(SettingsViewModule2 module,
      Provider<ApplicationState> stateProvider,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Object get() {
    return new AccountLandingPresenter(
        module.view,
        stateProvider.get(),
        resourcesProvider.get());
  }
}
