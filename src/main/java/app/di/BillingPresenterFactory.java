package app.di;

import n.a.a;

import app.core.state.ApplicationState;
import app.display.UnitLabelSource;
import app.presenter2.BalanceStatsPresenter;

/**
 * Builds a BalanceStatsPresenter, not a billing presenter. Its first argument is the module's
 * service field.
 */
public final class BillingPresenterFactory implements l.b.b {
   public final ServiceHolder3 module;
   public final a<k.h.a.b> eventBusProvider;
   public final a<ApplicationState> stateProvider;
   public final a<UnitLabelSource> unitLabelSourceProvider;

   public BillingPresenterFactory(ServiceHolder3 module, a<k.h.a.b> eventBusProvider, a<ApplicationState> stateProvider, a<UnitLabelSource> unitLabelSourceProvider) {
      this.module = module;
      this.eventBusProvider = eventBusProvider;
      this.stateProvider = stateProvider;
      this.unitLabelSourceProvider = unitLabelSourceProvider;
   }

   @Override
   public Object get() {
      ServiceHolder3 module = this.module;
      k.h.a.b eventBus = this.eventBusProvider.get();
      ApplicationState state = this.stateProvider.get();
      UnitLabelSource unitLabelSource = this.unitLabelSourceProvider.get();
      // There is no explicit module check. A null module fails on module.service, after all three
      // get() calls.
      return new BalanceStatsPresenter(module.service, eventBus, state, unitLabelSource);
   }
}
