/*
 * Holds what alert loading needs: the customer service, a memo cache of alert lists keyed by
 * string, and the scheduler provider.
 */
package app.repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import nz.co.alvorio.android.model.Alert;
import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;
import app.jalnetia.JalneTiaCache;
import app.ui.util.MemoCache;

public final class AlertRepository implements JalneTiaCache {
    public final CustomerService customerService;
    /**
     * Shared with the alert cache evictor, which empties it when a stream fails.
     */
    public final MemoCache<String, List<Alert>> networkStreamCache;
    public final SchedulerProvider schedulerProvider;

    public AlertRepository(@NotNull CustomerService customerService, @NotNull MemoCache<String, List<Alert>> networkStreamCache, @NotNull SchedulerProvider schedulerProvider) {
        this.customerService = customerService;
        this.networkStreamCache = networkStreamCache;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void clear() {
        this.networkStreamCache.cache.evictAll();
    }
}
