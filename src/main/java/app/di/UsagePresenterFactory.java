/*
 * Builds a GetHalfHourReadForCurrentPropertyInteractor from a customer repository, a half-hour
 * read repository, an RxJava Scheduler and the application state, each taken from its provider on
 * every get() call. DetailsPresenterFactory takes this interactor type through a provider of its
 * own, and both factories take a StateHolder as their module.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import nz.co.alvorio.android.repository.HalfHourReadRepository;

import rx.Scheduler;

import app.core.state.ApplicationState;
import app.repository.CustomerRepository;
import q.a.a.a.v.solar.GetHalfHourReadForCurrentPropertyInteractor;

public final class UsagePresenterFactory implements Factory {
   public final StateHolder module;
   public final Provider<CustomerRepository> customerRepositoryProvider;
   public final Provider<HalfHourReadRepository> halfHourReadRepositoryProvider;
   public final Provider<Scheduler> schedulerProvider;
   public final Provider<ApplicationState> stateProvider;

   public UsagePresenterFactory(StateHolder module, Provider<CustomerRepository> customerRepositoryProvider, Provider<HalfHourReadRepository> halfHourReadRepositoryProvider, Provider<Scheduler> schedulerProvider, Provider<ApplicationState> stateProvider) {
      this.module = module;
      this.customerRepositoryProvider = customerRepositoryProvider;
      this.halfHourReadRepositoryProvider = halfHourReadRepositoryProvider;
      this.schedulerProvider = schedulerProvider;
      this.stateProvider = stateProvider;
   }

   @Override
   public Object get() {
      StateHolder module = this.module;
      CustomerRepository customerRepository = this.customerRepositoryProvider.get();
      HalfHourReadRepository halfHourReadRepository = this.halfHourReadRepositoryProvider.get();
      Scheduler scheduler = this.schedulerProvider.get();
      ApplicationState state = this.stateProvider.get();
      // DetailsPresenterFactory reads module.store, but this factory uses the StateHolder only for
      // a null check, made after all four providers are resolved.
      Objects.requireNonNull(module);
      return new GetHalfHourReadForCurrentPropertyInteractor(customerRepository, halfHourReadRepository, scheduler, state);
   }
}
