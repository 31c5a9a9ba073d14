/*
 * Builds a SolarPresenter for injection from the store held by a StateHolder and five dependencies
 * taken from providers: the billing period selection, the half-hour read interactor, a unit label
 * source, the application state and an analytics tracker. Each get() resolves the providers in
 * field order and constructs a new presenter.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.display.UnitLabelSource;
import app.ui.home.BillingPeriodSelection;
import q.a.a.a.v.solar.GetHalfHourReadForCurrentPropertyInteractor;
import q.a.a.a.v.solar.SolarPresenter;

public final class DetailsPresenterFactory implements Factory {
   public final StateHolder module;
   public final Provider<BillingPeriodSelection> billingPeriodSelectionProvider;
   public final Provider<GetHalfHourReadForCurrentPropertyInteractor> interactorProvider;
   public final Provider<UnitLabelSource> unitLabelSourceProvider;
   public final Provider<ApplicationState> stateProvider;
   public final Provider<AnalyticsTracker> analyticsProvider;

   public DetailsPresenterFactory(StateHolder module, Provider<BillingPeriodSelection> billingPeriodSelectionProvider, Provider<GetHalfHourReadForCurrentPropertyInteractor> interactorProvider, Provider<UnitLabelSource> unitLabelSourceProvider, Provider<ApplicationState> stateProvider, Provider<AnalyticsTracker> analyticsProvider) {
      this.module = module;
      this.billingPeriodSelectionProvider = billingPeriodSelectionProvider;
      this.interactorProvider = interactorProvider;
      this.unitLabelSourceProvider = unitLabelSourceProvider;
      this.stateProvider = stateProvider;
      this.analyticsProvider = analyticsProvider;
   }

   @Override
   public Object get() {
      // The module is not null-checked, so a null module fails on the module.store read below,
      // after all five providers have run.
      StateHolder module = this.module;
      BillingPeriodSelection billingPeriodSelection = this.billingPeriodSelectionProvider.get();
      GetHalfHourReadForCurrentPropertyInteractor interactor = this.interactorProvider.get();
      UnitLabelSource unitLabelSource = this.unitLabelSourceProvider.get();
      ApplicationState state = this.stateProvider.get();
      AnalyticsTracker analytics = this.analyticsProvider.get();
      // The argument order differs from the field order: the unit label source and the state come
      // before the interactor. Any reordering must follow the SolarPresenter constructor, not the
      // fields.
      return new SolarPresenter(module.store, billingPeriodSelection, unitLabelSource, state, interactor, analytics);
   }
}
