/*
 * Builds a MeterReadingPresenter2 for injection from the usage module held by a UsageModuleHolder
 * and six dependencies taken from providers: the event bus, the application state, the meter
 * reading submit callback, a billing period selector, an analytics tracker and an analytics
 * fixture. Instances come from the constructor or from the static create method, which only
 * forwards its arguments. Each get() resolves every provider, null-checks the module and
 * constructs a new presenter.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.analytics.AnalyticsTracker;
import app.analytics.marker.AnalyticsFixture;
import app.core.state.ApplicationState;
import app.display.BillingPeriodSelector;
import app.presenter.SubmitMeterReadingCallback;
import app.presenter2.MeterReadingPresenter2;

public final class ExpensePresenterFactory implements Factory {
   public final UsageModuleHolder module;
   public final Provider<com.squareup.otto.Bus> eventBusProvider;
   public final Provider<ApplicationState> stateProvider;
   public final Provider<SubmitMeterReadingCallback> submitMeterReadingCallbackProvider;
   public final Provider<BillingPeriodSelector> billingPeriodSelectorProvider;
   public final Provider<AnalyticsTracker> analyticsProvider;
   public final Provider<AnalyticsFixture> analyticsFixtureProvider;

   public ExpensePresenterFactory(UsageModuleHolder module, Provider<com.squareup.otto.Bus> eventBusProvider, Provider<ApplicationState> stateProvider, Provider<SubmitMeterReadingCallback> submitMeterReadingCallbackProvider, Provider<BillingPeriodSelector> billingPeriodSelectorProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<AnalyticsFixture> analyticsFixtureProvider) {
      this.module = module;
      this.eventBusProvider = eventBusProvider;
      this.stateProvider = stateProvider;
      this.submitMeterReadingCallbackProvider = submitMeterReadingCallbackProvider;
      this.billingPeriodSelectorProvider = billingPeriodSelectorProvider;
      this.analyticsProvider = analyticsProvider;
      this.analyticsFixtureProvider = analyticsFixtureProvider;
   }

   /**
    * Wraps the seven arguments in a new factory without resolving or checking any of them, and
    * returns it typed as a Factory of MeterReadingPresenter2.
    */
   public static Factory<MeterReadingPresenter2> create(UsageModuleHolder module, Provider<com.squareup.otto.Bus> eventBusProvider, Provider<ApplicationState> stateProvider, Provider<SubmitMeterReadingCallback> submitMeterReadingCallbackProvider, Provider<BillingPeriodSelector> billingPeriodSelectorProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<AnalyticsFixture> analyticsFixtureProvider) {
      return new ExpensePresenterFactory(module, eventBusProvider, stateProvider, submitMeterReadingCallbackProvider, billingPeriodSelectorProvider, analyticsProvider, analyticsFixtureProvider);
   }

   @Override
   public Object get() {
      // All six providers are called before the module check below, so their get() side effects
      // happen even when the module is null.
      UsageModuleHolder module = this.module;
      com.squareup.otto.Bus eventBus = this.eventBusProvider.get();
      ApplicationState state = this.stateProvider.get();
      SubmitMeterReadingCallback submitMeterReadingCallback = this.submitMeterReadingCallbackProvider.get();
      BillingPeriodSelector billingPeriodSelector = this.billingPeriodSelectorProvider.get();
      AnalyticsTracker analytics = this.analyticsProvider.get();
      AnalyticsFixture analyticsFixture = this.analyticsFixtureProvider.get();
      // With this check, Provider null module fails before module.usageModule is dereferenced.
      Objects.requireNonNull(module);
      // The arguments follow the MeterReadingPresenter2 constructor order, which here matches the
      // field order.
      return new MeterReadingPresenter2(module.usageModule, eventBus, state, submitMeterReadingCallback, billingPeriodSelector, analytics, analyticsFixture);
   }
}
