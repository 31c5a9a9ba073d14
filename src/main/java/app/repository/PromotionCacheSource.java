/*
 * Holds the customer service and scheduler provider for promotion requests, plus one field for a
 * promotion stream. The constructor leaves that field null, and clear() is the only method here
 * that writes it, setting it back to null.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.Promotion;
import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;
import app.jalnetia.JalneTiaCache;

public final class PromotionCacheSource implements JalneTiaCache {

    public final CustomerService customerService;

    public final SchedulerProvider schedulerProvider;

    /**
     * A null value means no promotion stream is held.
     */
    public rx.Observable<Promotion> cachedPromotions;

    public PromotionCacheSource(CustomerService customerService,
                                SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(customerService, "customerService");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.customerService = customerService;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void clear() {
        cachedPromotions = null;
    }
}
