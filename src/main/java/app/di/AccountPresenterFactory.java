/*
 * Supplies a BillingPeriodSelector built around the ApplicationState; the state is fetched from
 * its provider when get() runs, not when the factory is constructed.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.ui.home.BillingPeriodSelector;


public final class AccountPresenterFactory implements Factory {
  public final HomeActivityModule module;
  public final Provider<ApplicationState> stateProvider;

  public AccountPresenterFactory(HomeActivityModule module,
      Provider<ApplicationState> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public Object get() {
    // Resolved on every call, so each new selector wraps whatever state the provider returns at
    // that moment.
    ApplicationState session = stateProvider.get();
    return new BillingPeriodSelector(session);
  }
}
