/*
 * Dagger factory that builds a ProductRatesRepository from a ProductService, a CustomerRepository
 * and a SchedulerProvider taken from providers, plus a MemoCache created inside get.
 */
package app.di;

import app.ui.util.MemoCache;
import app.repository.CustomerRepository;
import app.repository.ProductRatesRepository;
import app.schedulers.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.alvorio.android.services.ProductService;

public final class ProductRepositoryFactory2 implements Factory {
    public final Provider<ProductService> productService;

    public final Provider<CustomerRepository> customerStore;

    public final Provider<SchedulerProvider> store;

    public ProductRepositoryFactory2(
            Provider<ProductService> productService,
            Provider<CustomerRepository> customerStore,
            Provider<SchedulerProvider> store) {
        this.productService = productService;
        this.customerStore = customerStore;
        this.store = store;
    }

    @Override
    public Object get() {
        // A new MemoCache is made per call, so repositories from separate get calls share no cache
        // through this factory.
        return new ProductRatesRepository(productService.get(), customerStore.get(), new MemoCache(), store.get());
    }
}
