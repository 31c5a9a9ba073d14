/*
 * Loads an account's products from the product service and keeps them both in a memo cache keyed
 * by account number and on the matching account in the shared application state. getProducts
 * builds the Rx chain: the products mapper unwraps the DTO, the products updater stores each
 * result, and the product cache evictor empties the cache when a stream fails.
 */
package app.repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.services.ProductService;

import app.core.state.ApplicationState;
import app.schedulers.SchedulerProvider;
import app.jalnetia.JalneTiaCache;
import app.ui.util.MemoCache;

public final class ProductRepository implements JalneTiaCache {
    public final MemoCache<String, List<Product>> networkStreamCache;
    public final ProductService productService;
    public final SchedulerProvider schedulerProvider;
    public final ApplicationState state;

    public ProductRepository(@NotNull ProductService productService, @NotNull ApplicationState applicationState, @NotNull MemoCache<String, List<Product>> networkStreamCache, @NotNull SchedulerProvider schedulerProvider) {
        this.productService = productService;
        this.state = applicationState;
        this.networkStreamCache = networkStreamCache;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * The account's products, one memoised stream per account number: fetched on the io scheduler,
     * delivered on the main one; a failure evicts the cache and a result is stored on the account.
     */
    @SuppressWarnings("unchecked")
    public rx.Observable<List<Product>> getProducts(String accountNumber) {
        // cache() shares one service call among all subscribers of the stored stream. The actions
        // after observeOn run on the main scheduler, and an error clears the entries for every
        // account, not only this one.
        return networkStreamCache.getOrCompute(accountNumber, key -> productService.getProducts(accountNumber)
                .subscribeOn(schedulerProvider.io())
                .<List<Product>>map(ProductsMapper.INSTANCE)
                .cache()
                .observeOn(schedulerProvider.main())
                .doOnError(new ProductCacheEvictor<>(this))
                .doOnNext(new ProductsUpdater<>(this, accountNumber)));
    }

    @Override
    public void clear() {
        this.networkStreamCache.cache.evictAll();
    }
}
