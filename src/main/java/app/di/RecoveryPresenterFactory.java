/*
 * Builds a RatesCacheSource on every get call from the customer service, a new MemoCache and the
 * scheduler provider, in that order. Because the MemoCache is made here each time, cache sources
 * from separate calls never share a memo cache.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.alvorio.android.services.CustomerService;

public final class RecoveryPresenterFactory implements Factory {
  public final Provider<CustomerService> customerServiceProvider;

  public final Provider<app.schedulers.SchedulerProvider> schedulerProvider;

  public RecoveryPresenterFactory(Provider<CustomerService> customerServiceProvider,
      Provider<app.schedulers.SchedulerProvider> schedulerProvider) {
    this.customerServiceProvider = customerServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    CustomerService customerService = customerServiceProvider.get();
    app.schedulers.SchedulerProvider schedulers = schedulerProvider.get();
    return new app.repository.RatesCacheSource(customerService, new app.ui.util.MemoCache(), schedulers);
  }
}
