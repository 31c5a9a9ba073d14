/*
 * Dagger factory that builds a ProductsUsedRepository from a CustomerService, a fresh MemoCache
 * and a SchedulerProvider.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.schedulers.SchedulerProvider;

import app.ui.util.MemoCache;


import nz.co.alvorio.android.repository.ProductsUsedRepository;
import nz.co.alvorio.android.services.CustomerService;

public final class ProductsUsedRepositoryFactory implements Factory {
  public final Provider<CustomerService> customerService;

  public final Provider<SchedulerProvider> errorHandler;

  public ProductsUsedRepositoryFactory(Provider<CustomerService> customerService,
      Provider<SchedulerProvider> errorHandler) {
    this.customerService = customerService;
    this.errorHandler = errorHandler;
  }

  @Override
  public Object get() {
    // A new MemoCache is created per call, so each repository built here gets its own cache and
    // this factory shares none between them.
    return new ProductsUsedRepository(
            customerService.get()
                    ,
            new MemoCache()
                    ,
            errorHandler.get()
                    );
  }

}
