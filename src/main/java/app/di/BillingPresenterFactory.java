/*
 * Builds a BalanceStatsPresenter for injection from the service held by a ServiceHolder3, plus an
 * event bus, the application state and a unit label source taken from their providers. Each get()
 * resolves the three providers in field order and constructs a new presenter. No argument is
 * null-checked here, so a null module fails on the module.service read, after every provider has
 * already been called.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.display.UnitLabelSource;
import app.presenter2.BalanceStatsPresenter;

public final class BillingPresenterFactory implements Factory {
   public final ServiceHolder3 module;
   public final Provider<com.squareup.otto.Bus> eventBusProvider;
   public final Provider<ApplicationState> stateProvider;
   public final Provider<UnitLabelSource> unitLabelSourceProvider;

   public BillingPresenterFactory(ServiceHolder3 module, Provider<com.squareup.otto.Bus> eventBusProvider, Provider<ApplicationState> stateProvider, Provider<UnitLabelSource> unitLabelSourceProvider) {
      this.module = module;
      this.eventBusProvider = eventBusProvider;
      this.stateProvider = stateProvider;
      this.unitLabelSourceProvider = unitLabelSourceProvider;
   }

   @Override
   public Object get() {
      ServiceHolder3 module = this.module;
      com.squareup.otto.Bus eventBus = this.eventBusProvider.get();
      ApplicationState state = this.stateProvider.get();
      UnitLabelSource unitLabelSource = this.unitLabelSourceProvider.get();
      return new BalanceStatsPresenter(module.service, eventBus, state, unitLabelSource);
   }
}
