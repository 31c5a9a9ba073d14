/*
 * Builds a PaymentMethodPresenter from the repository held by a ComponentHolder, plus the
 * application state, an analytics tracker and a PaymentMethodsInteractor taken from providers.
 * Each get() resolves the three providers in field order and constructs a new presenter, with no
 * null checks.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter.PaymentMethodsInteractor;
import app.shop.ui.payment.PaymentMethodPresenter;

public final class PaymentSummaryPresenterFactory implements Factory {
   public final ComponentHolder module;
   public final Provider<ApplicationState> stateProvider;
   public final Provider<AnalyticsTracker> analyticsProvider;
   public final Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider;

   public PaymentSummaryPresenterFactory(ComponentHolder module, Provider<ApplicationState> stateProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<PaymentMethodsInteractor> paymentMethodsInteractorProvider) {
      this.module = module;
      this.stateProvider = stateProvider;
      this.analyticsProvider = analyticsProvider;
      this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
   }

   @Override
   public Object get() {
      ComponentHolder module = this.module;
      ApplicationState state = this.stateProvider.get();
      AnalyticsTracker analytics = this.analyticsProvider.get();
      PaymentMethodsInteractor paymentMethodsInteractor = this.paymentMethodsInteractorProvider.get();
      // A null module fails here on the module.repository read, after all three providers have
      // been called.
      return new PaymentMethodPresenter(module.repository, state, analytics, paymentMethodsInteractor);
   }
}
