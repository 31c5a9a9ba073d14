/*
 * Builds a new BillingPresenter on each get() from the application state supplied by the provider
 * and the billingSource held in the PropertyModule. The provider is asked on every call, so the
 * state is whatever it returns at that time.
 */
package app.ui.sidenav.drawer;

import javax.inject.Provider;

import app.core.state.ApplicationState;

import app.ui.accountselector.cards.BillingPresenter;

import dagger.internal.Factory;

public final class PropertyBillingFactory implements Factory<BillingPresenter> {

  public final PropertyModule module;
  public final Provider<ApplicationState> preferencesProvider;

  public PropertyBillingFactory(
      PropertyModule module,
      Provider<ApplicationState> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BillingPresenter get() {
    PropertyModule module = this.module;
    ApplicationState preferences = preferencesProvider.get();
    return new BillingPresenter(preferences, module.billingSource);
  }
}
