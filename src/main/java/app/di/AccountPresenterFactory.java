package app.di;

import app.core.state.ApplicationState;
import app.ui.home.BillingPeriodSelector;

import n.a.a;

public final class AccountPresenterFactory implements l.b.b {
  public final HomeActivityModule module;
  public final a<ApplicationState> stateProvider;

  public AccountPresenterFactory(HomeActivityModule module,
      a<ApplicationState> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  /**
   * Builds a new BillingPeriodSelector from the provided application state on each call.
   */
  @Override
  public Object get() {
    ApplicationState session = stateProvider.get();
    return new BillingPeriodSelector(session);
  }
}
