package app.di;

import android.content.res.Resources;

import app.core.state.ApplicationState;
import app.presenter2.AccountLandingPresenter;

/**
 * Builds an AccountLandingPresenter per get() for the view on its SettingsViewModule2. State and
 * resources are requested on each call.
 */
public final class StatePresenterFactory implements l.b.b {
  public final SettingsViewModule2 module;

  public final n.a.a<ApplicationState> stateProvider;

  public final n.a.a<Resources> resourcesProvider;

  public StatePresenterFactory(SettingsViewModule2 module,
      n.a.a<ApplicationState> stateProvider,
      n.a.a<Resources> resourcesProvider) {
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
