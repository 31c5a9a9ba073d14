/*
 * Builds a new SwitchingMediaPresenter on each get() from a CustomerService and a
 * SchedulerProvider. It takes no module, so every input comes from the two providers, and each
 * provider is called once per get().
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.SwitchingMediaPresenter;
import app.schedulers.SchedulerProvider;

import nz.co.alvorio.android.services.CustomerService;

public final class CustomerRepositoryFactory4 implements Factory {
  public final Provider<CustomerService> customerServiceProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public CustomerRepositoryFactory4(
      Provider<CustomerService> customerServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.customerServiceProvider = customerServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    return new SwitchingMediaPresenter(customerServiceProvider.get(), schedulerProvider.get());
  }
}
