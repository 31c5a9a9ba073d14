/*
 * Holds what product rates loading needs: the product service, the customer repository, a memo
 * cache of rates arrays keyed by string, and the scheduler provider; clear empties that cache.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;

import nz.co.alvorio.android.model.ConsumerProductRates;
import nz.co.alvorio.android.services.ProductService;

import app.schedulers.SchedulerProvider;
import app.jalnetia.JalneTiaCache;
import app.ui.util.MemoCache;

public final class ProductRatesRepository implements JalneTiaCache {
    public final CustomerRepository customerRepository;
    public final MemoCache<String, ConsumerProductRates[]> networkStreamCache;
    public final ProductService productService;
    public final SchedulerProvider schedulerProvider;

    public ProductRatesRepository(@NotNull ProductService productService, @NotNull CustomerRepository customerRepository, @NotNull MemoCache<String, ConsumerProductRates[]> networkStreamCache, @NotNull SchedulerProvider schedulerProvider) {
        this.productService = productService;
        this.customerRepository = customerRepository;
        this.networkStreamCache = networkStreamCache;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void clear() {
        // Every stored rates array is dropped, whichever key it was under.
        this.networkStreamCache.cache.evictAll();
    }
}
