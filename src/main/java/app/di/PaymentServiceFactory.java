/*
 * Builds a new PaymentRepositoryDeps on each get() call from the PaymentService and
 * SchedulerProvider its providers return.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.PaymentRepositoryDeps;
import app.schedulers.SchedulerProvider;
import nz.co.alvorio.android.services.PaymentService;

public final class PaymentServiceFactory implements Factory {

  public final Provider<PaymentService> serviceProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public PaymentServiceFactory(
      Provider<PaymentService> serviceProvider1,
      Provider<SchedulerProvider> schedulerProvider1) {
    this.serviceProvider = serviceProvider1;
    this.schedulerProvider = schedulerProvider1;
  }

  @Override
  public Object get() {
    PaymentService service = serviceProvider.get();
    SchedulerProvider scheduler = schedulerProvider.get();
    // PaymentDetailsFactory takes the same inputs but yields a PaymentServiceDeps; the two inputs
    // are passed in the same order by both.
    return new PaymentRepositoryDeps(service, scheduler);
  }
}
