/*
 * Builds an AlertRepository on each get() from a CustomerService, a SchedulerProvider and a
 * MemoCache created on the spot.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.AlertRepository;
import app.schedulers.SchedulerProvider;
import app.ui.util.MemoCache;

import nz.co.alvorio.android.services.CustomerService;

public final class LocalRepositoryFactory implements Factory {
  public final Provider<CustomerService> customerServiceProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public LocalRepositoryFactory(
      Provider<CustomerService> customerServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.customerServiceProvider = customerServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    CustomerService customerService = customerServiceProvider.get();
    SchedulerProvider scheduler = schedulerProvider.get();
    // A new MemoCache is made for every repository, so no two instances from this factory share
    // one. It goes in the middle slot, between the service and the scheduler.
    return new AlertRepository(customerService, new MemoCache(), scheduler);
  }
}
