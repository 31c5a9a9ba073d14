/*
 * Groups what register-reading lookups need: the customer service, the scheduler provider and a
 * memo cache of reading lists keyed by string. clear() evicts every memoised list at once.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import nz.co.alvorio.android.model.RegisterReading;
import nz.co.alvorio.android.services.CustomerService;

import app.core.state.ApplicationState;
import app.schedulers.SchedulerProvider;
import app.jalnetia.JalneTiaCache;
import app.ui.util.MemoCache;

public final class RegisterReadingsCacheSource implements JalneTiaCache {

    public final CustomerService customerService;

    /**
     * Reading lists memoised per string key; emptied as a whole by clear(), never key by key in
     * this class.
     */
    public final MemoCache<String, List<RegisterReading>> networkStreamCache;

    public final SchedulerProvider schedulerProvider;


    public RegisterReadingsCacheSource(CustomerService customerService,
                                       ApplicationState state,
                                       MemoCache<String, List<RegisterReading>> networkStreamCache,
                                       SchedulerProvider schedulerProvider) {
        // Each argument, state included, must be non-null; a null fails here, naming the
        // parameter.
        Intrinsics.checkNotNullParameter(customerService, "customerService");
        Intrinsics.checkNotNullParameter(state, "state");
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
