package app.di;

import n.a.a;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.display.UnitLabelSource;
import app.ui.home.BillingPeriodSelection;
import q.a.a.a.v.solar.GetHalfHourReadForCurrentPropertyInteractor;
import q.a.a.a.v.solar.SolarPresenter;

/**
 * Builds a SolarPresenter from the module's store and five fetched dependencies. The class name
 * does not describe the product.
 */
public final class DetailsPresenterFactory implements l.b.b {
   public final StateHolder module;
   public final a<BillingPeriodSelection> billingPeriodSelectionProvider;
   public final a<GetHalfHourReadForCurrentPropertyInteractor> interactorProvider;
   public final a<UnitLabelSource> unitLabelSourceProvider;
   public final a<ApplicationState> stateProvider;
   public final a<AnalyticsTracker> analyticsProvider;

   public DetailsPresenterFactory(StateHolder module, a<BillingPeriodSelection> billingPeriodSelectionProvider, a<GetHalfHourReadForCurrentPropertyInteractor> interactorProvider, a<UnitLabelSource> unitLabelSourceProvider, a<ApplicationState> stateProvider, a<AnalyticsTracker> analyticsProvider) {
      this.module = module;
      this.billingPeriodSelectionProvider = billingPeriodSelectionProvider;
      this.interactorProvider = interactorProvider;
      this.unitLabelSourceProvider = unitLabelSourceProvider;
      this.stateProvider = stateProvider;
      this.analyticsProvider = analyticsProvider;
   }

   @Override
   public Object get() {
      StateHolder module = this.module;
      BillingPeriodSelection billingPeriodSelection = this.billingPeriodSelectionProvider.get();
      GetHalfHourReadForCurrentPropertyInteractor interactor = this.interactorProvider.get();
      UnitLabelSource unitLabelSource = this.unitLabelSourceProvider.get();
      ApplicationState state = this.stateProvider.get();
      AnalyticsTracker analytics = this.analyticsProvider.get();
      // The interactor is passed fifth, after unit label source and state, not in fetch order. A
      // null module fails on module.store, after all five get() calls.
      return new SolarPresenter(module.store, billingPeriodSelection, unitLabelSource, state, interactor, analytics);
   }
}
