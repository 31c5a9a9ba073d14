/*
 * Builds a new CustomerLoader on every get call from the customer service and scheduler provider
 * its two providers return. CustomerPresenterFactory takes the same two inputs and builds a
 * CustomerUpdater instead.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.alvorio.android.services.CustomerService;

public final class CustomerInteractorFactory implements Factory {
  public final Provider<CustomerService> customerServiceProvider;

  public final Provider<app.schedulers.SchedulerProvider> schedulerProvider;

  public CustomerInteractorFactory(Provider<CustomerService> customerServiceProvider,
      Provider<app.schedulers.SchedulerProvider> schedulerProvider) {
    this.customerServiceProvider = customerServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // The service is fetched before the schedulers, matching the constructor's argument order.
    CustomerService customerService = customerServiceProvider.get();
    app.schedulers.SchedulerProvider schedulers = schedulerProvider.get();
    return new app.presenter.CustomerLoader(customerService, schedulers);
  }
}
