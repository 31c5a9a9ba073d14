/*
 * Dagger factory that builds a ProductRepository from a provided ProductService, ApplicationState
 * and SchedulerProvider, with a MemoCache created in get. The field named context holds the
 * ApplicationState provider.
 */
package app.di;

import app.ui.util.MemoCache;
import app.core.state.ApplicationState;
import app.repository.ProductRepository;
import app.schedulers.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.alvorio.android.services.ProductService;

public final class ProductStoreFactory implements Factory {
    public final Provider<ProductService> productService;

    public final Provider<ApplicationState> context;

    public final Provider<SchedulerProvider> store;

    public ProductStoreFactory(
            Provider<ProductService> productService,
            Provider<ApplicationState> context,
            Provider<SchedulerProvider> store) {
        this.productService = productService;
        this.context = context;
        this.store = store;
    }

    @Override
    public Object get() {
        // Each call makes its own MemoCache, so this factory shares no cache across calls.
        return new ProductRepository(productService.get(), context.get(), new MemoCache(), store.get());
    }
}
