package app.di;

import app.schedulers.SchedulerProvider;

import app.repository.PromotionCacheSource;

import n.a.a;

import nz.co.alvorio.android.services.CustomerService;

/**
 * Builds a PromotionCacheSource. The errorHandler field supplies the SchedulerProvider, which goes
 * second.
 */
public final class CustomerRepositoryFactory2 implements l.b.b {
  public final a<CustomerService> customerService;

  public final a<SchedulerProvider> errorHandler;

  public CustomerRepositoryFactory2(a<CustomerService> customerService,
      a<SchedulerProvider> errorHandler) {
    this.customerService = customerService;
    this.errorHandler = errorHandler;
  }

  @Override
  public Object get() {
    return new PromotionCacheSource(
            customerService.get()
                    ,
            errorHandler.get()
                    );
  }

}
