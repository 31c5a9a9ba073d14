/*
 * Builds a new CustomerUpdater on every get call from the customer service and scheduler provider,
 * the same two inputs CustomerInteractorFactory turns into a CustomerLoader.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.alvorio.android.services.CustomerService;

public final class CustomerPresenterFactory implements Factory {
  public final Provider<CustomerService> customerServiceProvider;

  public final Provider<app.schedulers.SchedulerProvider> schedulerProvider;

  public CustomerPresenterFactory(Provider<CustomerService> customerServiceProvider,
      Provider<app.schedulers.SchedulerProvider> schedulerProvider) {
    this.customerServiceProvider = customerServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    CustomerService customerService = customerServiceProvider.get();
    app.schedulers.SchedulerProvider schedulers = schedulerProvider.get();
    // Nothing is kept between calls, so two get calls yield two separate updaters, sharing a
    // service or schedulers only when the providers return the same objects.
    return new app.presenter.CustomerUpdater(customerService, schedulers);
  }
}
