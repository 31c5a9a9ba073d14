/*
 * Assembles an AccountReviewsRepository from a customer service, the application state and a
 * scheduler provider, each read from its provider inside get(), plus a MemoCache created on the
 * spot.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.schedulers.SchedulerProvider;
import app.ui.util.MemoCache;


import nz.co.alvorio.android.repository.AccountReviewsRepository;
import nz.co.alvorio.android.services.CustomerService;

public final class AccountReviewsRepositoryFactory implements Factory {
  public final Provider<CustomerService> serviceProvider;
  public final Provider<ApplicationState> stateProvider;
  public final Provider<SchedulerProvider> schedulerProvider;

  public AccountReviewsRepositoryFactory(Provider<CustomerService> serviceProvider,
      Provider<ApplicationState> stateProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.stateProvider = stateProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    CustomerService onBoardingService = serviceProvider.get();
    ApplicationState applicationState = stateProvider.get();
    SchedulerProvider schedulers = schedulerProvider.get();
    // Each repository gets its own MemoCache from the no-argument constructor, so two repositories
    // made by this factory never hold the same cache object; the MemoCache goes third, between
    // state and schedulers.
    return new AccountReviewsRepository(onBoardingService, applicationState, new MemoCache(), schedulers);
  }
}
