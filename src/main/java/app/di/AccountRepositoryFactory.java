package app.di;

import app.repository.SchedulerHolder;
import app.schedulers.SchedulerProvider;

import n.a.a;

import nz.co.alvorio.android.services.CustomerService;

public final class AccountRepositoryFactory implements l.b.b {
  public final a<CustomerService> serviceProvider;
  public final a<SchedulerProvider> repositoryProvider;

  public AccountRepositoryFactory(a<CustomerService> serviceProvider, a<SchedulerProvider> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call yields a new SchedulerHolder built from the customer service and the scheduler
   * provider, in that argument order, with no caching here.
   */
  @Override
  public Object get() {
    CustomerService onBoardingService = serviceProvider.get();
    SchedulerProvider schedulerProvider = repositoryProvider.get();
    return new SchedulerHolder(onBoardingService, schedulerProvider);
  }
}
