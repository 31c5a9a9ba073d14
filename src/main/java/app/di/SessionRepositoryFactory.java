package app.di;

import n.a.a;

import nz.co.alvorio.android.services.LoginService;

import app.repository.LoginHolder;
import app.schedulers.SchedulerProvider;

/**
 * Builds a LoginHolder from the login service and schedulers. Unlike most factories here, it has
 * no module field.
 */
public final class SessionRepositoryFactory implements l.b.b {
   public final a<LoginService> serviceProvider;
   public final a<SchedulerProvider> schedulerProvider;

   public SessionRepositoryFactory(a<LoginService> serviceProvider, a<SchedulerProvider> schedulerProvider) {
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
