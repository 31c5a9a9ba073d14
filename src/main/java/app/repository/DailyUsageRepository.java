/*
 * Holds what daily usage loading needs: the customer service, a memo cache of daily usage lists
 * keyed by string, and the scheduler provider.
 */
package app.repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import nz.co.alvorio.android.model.DailyUsage;
import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;
import app.jalnetia.JalneTiaCache;
import app.ui.util.MemoCache;

public final class DailyUsageRepository implements JalneTiaCache {
    public final CustomerService customerService;
    /**
     * The daily usage cache evictor reaches into this field and empties it when a stream fails.
     */
    public final MemoCache<String, List<DailyUsage>> networkStreamCache;
    public final SchedulerProvider schedulerProvider;

    public DailyUsageRepository(@NotNull CustomerService customerService, @NotNull MemoCache<String, List<DailyUsage>> networkStreamCache, @NotNull SchedulerProvider schedulerProvider) {
        this.customerService = customerService;
        this.networkStreamCache = networkStreamCache;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void clear() {
        // Clearing drops every key at once.
        this.networkStreamCache.cache.evictAll();
    }
}
