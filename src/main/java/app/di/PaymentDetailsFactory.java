/*
 * Builds a new PaymentServiceDeps on each get() call from the PaymentService and SchedulerProvider
 * its providers return.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.PaymentServiceDeps;
import app.schedulers.SchedulerProvider;
import nz.co.alvorio.android.services.PaymentService;

public final class PaymentDetailsFactory implements Factory {

  public final Provider<PaymentService> serviceProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public PaymentDetailsFactory(
      Provider<PaymentService> serviceProvider1,
      Provider<SchedulerProvider> schedulerProvider1) {
    this.serviceProvider = serviceProvider1;
    this.schedulerProvider = schedulerProvider1;
  }

  @Override
  public Object get() {
    PaymentService service = serviceProvider.get();
    SchedulerProvider scheduler = this.schedulerProvider.get();
    // PaymentServiceFactory takes the same two inputs but builds a PaymentRepositoryDeps instead,
    // so the two factories are easy to confuse when changing bindings.
    return new PaymentServiceDeps(
      service,
      scheduler);
  }
}
