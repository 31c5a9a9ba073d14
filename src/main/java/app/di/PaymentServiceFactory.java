package app.di;

import n.a.a;

import app.repository.PaymentRepositoryDeps;
import app.schedulers.SchedulerProvider;
import nz.co.alvorio.android.services.PaymentService;

/**
 * Builds PaymentRepositoryDeps from the payment service and schedulers. PaymentDetailsFactory
 * builds PaymentServiceDeps from the same two inputs.
 */
public final class PaymentServiceFactory implements l.b.b {

  public final a<PaymentService> serviceProvider;

  public final a<SchedulerProvider> schedulerProvider;

  public PaymentServiceFactory(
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
    SchedulerProvider scheduler = schedulerProvider.get();
    return new PaymentRepositoryDeps(service, scheduler);
  }
}
