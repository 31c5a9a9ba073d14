/*
 * Builds a PaymentPlanPresenter on each get() call from the model field of a ModelHolder fixed at
 * construction and an AnalyticsTracker fetched from its provider.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.dashboard.summary.adapter.PaymentPlanPresenter;

public final class ServiceFactory3 implements Factory {

  public final ModelHolder modelHolder;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public ServiceFactory3(
      ModelHolder modelHolder1,
      Provider<AnalyticsTracker> analyticsProvider1) {
    this.modelHolder = modelHolder1;
    this.analyticsProvider = analyticsProvider1;
  }

  @Override
  public Object get() {
    ModelHolder holder = modelHolder;
    AnalyticsTracker analytics = analyticsProvider.get();
    // holder.model is read on each call rather than copied when the factory is built.
    return new PaymentPlanPresenter(holder.model, analytics);
  }
}
