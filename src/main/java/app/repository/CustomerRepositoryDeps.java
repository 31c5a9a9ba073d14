/*
 * Holds the customer service, a memo cache of ContactUs values keyed by string, and the scheduler
 * provider; the cache is the one emptied both by clear and by the customer cache error handler.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;

import nz.co.alvorio.android.model.ContactUs;
import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;
import app.jalnetia.JalneTiaCache;
import app.ui.util.MemoCache;

public final class CustomerRepositoryDeps implements JalneTiaCache {
    public final CustomerService customerService;
    public final MemoCache<String, ContactUs> customerCache;
    public final SchedulerProvider schedulerProvider;

    public CustomerRepositoryDeps(@NotNull CustomerService customerService, @NotNull MemoCache<String, ContactUs> networkStreamCache, @NotNull SchedulerProvider schedulerProvider) {
        this.customerService = customerService;
        this.customerCache = networkStreamCache;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void clear() {
        // Eviction covers every key, not a single entry.
        this.customerCache.cache.evictAll();
    }
}
