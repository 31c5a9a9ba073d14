/*
 * Produces a SchedulerHolder that pairs a CustomerService with a SchedulerProvider, both pulled
 * from injected providers at the moment get() is called.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.SchedulerHolder;
import app.schedulers.SchedulerProvider;


import nz.co.alvorio.android.services.CustomerService;

public final class AccountRepositoryFactory implements Factory {
  public final Provider<CustomerService> serviceProvider;
  public final Provider<SchedulerProvider> repositoryProvider;

  public AccountRepositoryFactory(Provider<CustomerService> serviceProvider, Provider<SchedulerProvider> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    // Both dependencies are fetched in constructor-argument order, and a new SchedulerHolder is
    // built on each call, so this factory caches nothing itself.
    CustomerService onBoardingService = serviceProvider.get();
    SchedulerProvider schedulerProvider = repositoryProvider.get();
    return new SchedulerHolder(onBoardingService, schedulerProvider);
  }
}
