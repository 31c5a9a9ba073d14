package app.di;

import app.repository.SwitchingMediaPresenter;
import app.schedulers.SchedulerProvider;

import nz.co.alvorio.android.services.CustomerService;

public final class CustomerRepositoryFactory4 implements l.b.b {
  public final n.a.a<CustomerService> customerServiceProvider;

  public final n.a.a<SchedulerProvider> schedulerProvider;

  public CustomerRepositoryFactory4(
      n.a.a<CustomerService> customerServiceProvider,
      n.a.a<SchedulerProvider> schedulerProvider) {
    this.customerServiceProvider = customerServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Unlike the Local and Remote repository factories, no MemoCache is created; only the service
    // and scheduler are passed.
    return new SwitchingMediaPresenter(customerServiceProvider.get(), schedulerProvider.get());
  }
}
