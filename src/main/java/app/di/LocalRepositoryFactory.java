package app.di;

import app.repository.AlertRepository;
import app.schedulers.SchedulerProvider;
import app.ui.util.MemoCache;

import nz.co.alvorio.android.services.CustomerService;

public final class LocalRepositoryFactory implements l.b.b {
  public final n.a.a<CustomerService> customerServiceProvider;

  public final n.a.a<SchedulerProvider> schedulerProvider;

  public LocalRepositoryFactory(
      n.a.a<CustomerService> customerServiceProvider,
      n.a.a<SchedulerProvider> schedulerProvider) {
    this.customerServiceProvider = customerServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    CustomerService customerService = customerServiceProvider.get();
    SchedulerProvider scheduler = schedulerProvider.get();
    // A new MemoCache is created on every call, so each AlertRepository built here gets its own
    // cache and none share one.
    return new AlertRepository(customerService, new MemoCache(), scheduler);
  }
}
