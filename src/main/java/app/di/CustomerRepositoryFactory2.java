/*
 * Dagger factory that builds a PromotionCacheSource from a CustomerService and a
 * SchedulerProvider, each fetched from its provider.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.schedulers.SchedulerProvider;

import app.repository.PromotionCacheSource;


import nz.co.alvorio.android.services.CustomerService;

public final class CustomerRepositoryFactory2 implements Factory {
  public final Provider<CustomerService> customerService;

  /**
   * Provides the SchedulerProvider passed as the second constructor argument.
   */
  public final Provider<SchedulerProvider> errorHandler;

  public CustomerRepositoryFactory2(Provider<CustomerService> customerService,
      Provider<SchedulerProvider> errorHandler) {
    this.customerService = customerService;
    this.errorHandler = errorHandler;
  }

  @Override
  public Object get() {
    // A new source is built on every call, so this factory shares nothing between calls.
    return new PromotionCacheSource(
            customerService.get()
                    ,
            errorHandler.get()
                    );
  }

}
