package app.di;

import app.analytics.AnalyticsTracker;

import app.presenter.PaymentService;

import app.presenter2.WelcomePresenter;

import n.a.a;

/**
 * Builds a WelcomePresenter from the module's serviceData, a PaymentService and an
 * AnalyticsTracker.
 */
public final class PaymentPresenterFactory3 implements l.b.b {
  public final ServiceHolder2 module;

  public final a<PaymentService> paymentService;

  public final a<AnalyticsTracker> analyticsTracker;

  public PaymentPresenterFactory3(ServiceHolder2 module,
                                   a<PaymentService> paymentService,
                                   a<AnalyticsTracker> analyticsTracker) {
    this.module = module;
    this.paymentService = paymentService;
    this.analyticsTracker = analyticsTracker;
  }

  @Override
  public Object get() {
    // serviceData is read from the module on each call, not captured in the constructor.
    return new WelcomePresenter(module.serviceData, paymentService.get(), analyticsTracker.get());
  }

}
