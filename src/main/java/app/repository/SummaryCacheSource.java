/*
 * Groups what summary lookups need: the customer service, the scheduler provider and a memo cache
 * of Summary values keyed by string. clear() evicts every memoised summary, and a summary is
 * looked up again on its next request.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.Summary;
import nz.co.alvorio.android.model.TestableAnnotation;
import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;
import app.jalnetia.JalneTiaCache;
import app.ui.util.MemoCache;

@TestableAnnotation
public class SummaryCacheSource implements JalneTiaCache {
    public final CustomerService customerService;

    /**
     * Summaries memoised per string key; the only state that clear() touches.
     */
    public final MemoCache<String, Summary> networkStreamCache;

    public final SchedulerProvider schedulerProvider;

    public SummaryCacheSource(CustomerService customerService, MemoCache<String, Summary> networkStreamCache, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(customerService, "customerService");
        Intrinsics.checkNotNullParameter(networkStreamCache, "networkStreamCache");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.customerService = customerService;
        this.networkStreamCache = networkStreamCache;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void clear() {
        networkStreamCache.cache.evictAll();
    }
}
