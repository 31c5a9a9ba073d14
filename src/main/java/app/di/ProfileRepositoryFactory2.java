/*
 * Builds a UsageStateHolder from the application state and a SchedulerProvider, both taken from
 * providers, constructing a new holder on each get() call.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.core.state.ApplicationState;
import app.presenter.UsageStateHolder;
import app.schedulers.SchedulerProvider;

public final class ProfileRepositoryFactory2 implements Factory {
   public final PairHolder module;
   public final Provider<ApplicationState> stateProvider;
   public final Provider<SchedulerProvider> schedulerProvider;

   public ProfileRepositoryFactory2(PairHolder module, Provider<ApplicationState> stateProvider, Provider<SchedulerProvider> schedulerProvider) {
      this.module = module;
      this.stateProvider = stateProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      PairHolder module = this.module;
      ApplicationState state = this.stateProvider.get();
      SchedulerProvider schedulers = this.schedulerProvider.get();
      // PairHolder gives no value to the result. It is null-checked only after both providers have
      // been called, so their side effects happen first.
      Objects.requireNonNull(module);
      return new UsageStateHolder(state, schedulers);
   }
}
