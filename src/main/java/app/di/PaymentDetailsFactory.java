package app.di;

import n.a.a;

import app.repository.PaymentServiceDeps;
import app.schedulers.SchedulerProvider;
import nz.co.alvorio.android.services.PaymentService;

/**
 * Builds PaymentServiceDeps from the payment service and schedulers. PaymentServiceFactory builds
 * PaymentRepositoryDeps from the same inputs.
 */
public final class PaymentDetailsFactory implements l.b.b {

  public final a<PaymentService> serviceProvider;

  public final a<SchedulerProvider> schedulerProvider;

  public PaymentDetailsFactory(
      a<PaymentService> serviceProvider1,
      a<SchedulerProvider> schedulerProvider1) {
    this.serviceProvider = serviceProvider1;
    this.schedulerProvider = schedulerProvider1;
  }

  /**
   * Each call returns a new instance, with the service first and the scheduler second.
   */
  @Override
  public Object get() {
    PaymentService service = serviceProvider.get();
    SchedulerProvider scheduler = this.schedulerProvider.get();
    return new PaymentServiceDeps(
      service,
      scheduler);
  }
}
