/*
 * Builds a NavigationState on each get call from the module's provider data, read afresh at that
 * call, and the application state from its provider, in that argument order.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory2 implements Factory {
  public final ProviderDataHolder module;

  public final Provider<app.core.state.ApplicationState> stateProvider;

  public PresenterFactory2(ProviderDataHolder module,
      Provider<app.core.state.ApplicationState> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public Object get() {
    ProviderDataHolder module = this.module;
    app.core.state.ApplicationState state = stateProvider.get();
    return new app.presenter2.NavigationState(module.providerData, state);
  }
}
