package app.di;

import app.schedulers.SchedulerProvider;

import app.ui.util.MemoCache;

import n.a.a;

import nz.co.alvorio.android.repository.ProductsUsedRepository;
import nz.co.alvorio.android.services.CustomerService;

/**
 * Builds a ProductsUsedRepository. The errorHandler field supplies the SchedulerProvider.
 */
public final class ProductsUsedRepositoryFactory implements l.b.b {
  public final a<CustomerService> customerService;

  public final a<SchedulerProvider> errorHandler;

  public ProductsUsedRepositoryFactory(a<CustomerService> customerService,
      a<SchedulerProvider> errorHandler) {
    this.customerService = customerService;
    this.errorHandler = errorHandler;
  }

  @Override
  public Object get() {
    // A new MemoCache is created per repository, so repositories from this factory never share
    // cached data.
    return new ProductsUsedRepository(
            customerService.get()
                    ,
            new MemoCache()
                    ,
            errorHandler.get()
                    );
  }

}
