package app.di;

import app.core.state.ApplicationState;
import app.schedulers.SchedulerProvider;
import app.ui.util.MemoCache;

import n.a.a;

import nz.co.alvorio.android.repository.AccountReviewsRepository;
import nz.co.alvorio.android.services.CustomerService;

public final class AccountReviewsRepositoryFactory implements l.b.b {
  public final a<CustomerService> serviceProvider;
  public final a<ApplicationState> stateProvider;
  public final a<SchedulerProvider> schedulerProvider;

  public AccountReviewsRepositoryFactory(a<CustomerService> serviceProvider,
      a<ApplicationState> stateProvider,
      a<SchedulerProvider> schedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.stateProvider = stateProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * A fresh MemoCache is built on every call, so repositories from this factory never share cached
   * data. The argument order is service, state, cache, then schedulers.
   */
  @Override
  public Object get() {
    CustomerService onBoardingService = serviceProvider.get();
    ApplicationState applicationState = stateProvider.get();
    SchedulerProvider schedulers = schedulerProvider.get();
    return new AccountReviewsRepository(onBoardingService, applicationState, new MemoCache(), schedulers);
  }
}
