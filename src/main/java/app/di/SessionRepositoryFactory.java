/*
 * Builds a LoginHolder from a LoginService and a SchedulerProvider resolved from providers on each
 * get() call. No module is held and no argument is null-checked, so whatever either provider
 * returns goes straight into the LoginHolder constructor.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import nz.co.alvorio.android.services.LoginService;

import app.repository.LoginHolder;
import app.schedulers.SchedulerProvider;

public final class SessionRepositoryFactory implements Factory {
   public final Provider<LoginService> serviceProvider;
   public final Provider<SchedulerProvider> schedulerProvider;

   public SessionRepositoryFactory(Provider<LoginService> serviceProvider, Provider<SchedulerProvider> schedulerProvider) {
      this.serviceProvider = serviceProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      LoginService service = this.serviceProvider.get();
      SchedulerProvider schedulers = this.schedulerProvider.get();
      return new LoginHolder(service, schedulers);
   }
}
