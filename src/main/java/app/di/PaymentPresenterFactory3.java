package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;

import app.presenter2.WelcomePresenter;


/**
 * Builds a WelcomePresenter from the module's service, the welcome interactor provider and an
 * AnalyticsTracker.
 */
public final class PaymentPresenterFactory3 implements Factory {
  public final ServiceHolder2 module;

  public final Provider<app.presenter.WelcomePresenter> paymentService;

  public final Provider<AnalyticsTracker> analyticsTracker;

  public PaymentPresenterFactory3(ServiceHolder2 module,
                                   Provider<app.presenter.WelcomePresenter> paymentService,
                                   Provider<AnalyticsTracker> analyticsTracker) {
    this.module = module;
    this.paymentService = paymentService;
    this.analyticsTracker = analyticsTracker;
  }

  @Override
  public Object get() {
    // service is read from the module on each call, not captured in the constructor.
    return new WelcomePresenter(module.service, paymentService.get(), analyticsTracker.get());
  }

}
