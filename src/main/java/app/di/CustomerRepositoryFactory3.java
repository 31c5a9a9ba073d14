package app.di;

import n.a.a;

import nz.co.alvorio.android.services.CustomerService;

import app.repository.DailyUsageRepository;
import app.schedulers.SchedulerProvider;
import app.ui.util.MemoCache;

public final class CustomerRepositoryFactory3 implements l.b.b {
   public final a<CustomerService> serviceProvider;
   public final a<SchedulerProvider> schedulerProvider;

   public CustomerRepositoryFactory3(a<CustomerService> serviceProvider, a<SchedulerProvider> schedulerProvider) {
      this.serviceProvider = serviceProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      CustomerService service = this.serviceProvider.get();
      SchedulerProvider schedulers = this.schedulerProvider.get();
      // Each call gets its own new MemoCache, so repositories from separate calls never share one.
      return new DailyUsageRepository(service, new MemoCache(), schedulers);
   }
}
