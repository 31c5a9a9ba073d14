package app.di;

import java.util.Objects;

import n.a.a;

import nz.co.alvorio.android.repository.HalfHourReadRepository;

import v.e;

import app.core.state.ApplicationState;
import app.repository.CustomerRepository;
import q.a.a.a.v.solar.GetHalfHourReadForCurrentPropertyInteractor;

/**
 * Produces a GetHalfHourReadForCurrentPropertyInteractor, not a presenter. The StateHolder module
 * is used only for a null check, after all four dependencies are fetched.
 */
public final class UsagePresenterFactory implements l.b.b {
   public final StateHolder module;
   public final a<CustomerRepository> customerRepositoryProvider;
   public final a<HalfHourReadRepository> halfHourReadRepositoryProvider;
   public final a<e> schedulerProvider;
   public final a<ApplicationState> stateProvider;

   public UsagePresenterFactory(StateHolder module, a<CustomerRepository> customerRepositoryProvider, a<HalfHourReadRepository> halfHourReadRepositoryProvider, a<e> schedulerProvider, a<ApplicationState> stateProvider) {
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
      e scheduler = this.schedulerProvider.get();
      ApplicationState state = this.stateProvider.get();
      Objects.requireNonNull(module);
      // Arguments follow the field order: customer repository, half-hour read repository,
      // scheduler, state.
      return new GetHalfHourReadForCurrentPropertyInteractor(customerRepository, halfHourReadRepository, scheduler, state);
   }
}
