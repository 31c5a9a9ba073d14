/*
 * Builds a DailyUsageRepository from a CustomerService and a SchedulerProvider taken from their
 * providers.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import nz.co.alvorio.android.services.CustomerService;

import app.repository.DailyUsageRepository;
import app.schedulers.SchedulerProvider;
import app.ui.util.MemoCache;

public final class CustomerRepositoryFactory3 implements Factory {
   public final Provider<CustomerService> serviceProvider;
   public final Provider<SchedulerProvider> schedulerProvider;

   public CustomerRepositoryFactory3(Provider<CustomerService> serviceProvider, Provider<SchedulerProvider> schedulerProvider) {
      this.serviceProvider = serviceProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      CustomerService service = this.serviceProvider.get();
      SchedulerProvider schedulers = this.schedulerProvider.get();
      // A new MemoCache is created on each call, so each repository this factory returns gets its
      // own cache and never shares one with another instance made here.
      return new DailyUsageRepository(service, new MemoCache(), schedulers);
   }
}
