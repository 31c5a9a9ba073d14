/*
 * Holds the customer service and scheduler provider that legal-link requests use, plus one field
 * for a links stream that this class only resets.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import nz.co.alvorio.android.model.LegalLink;
import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;
import app.jalnetia.JalneTiaCache;

public final class LegalLinksCacheSource implements JalneTiaCache {

    public final CustomerService customerService;

    public final SchedulerProvider schedulerProvider;

    /**
     * A null value means no links stream is held. clear() and JalneTiaCacheClearer both set it
     * to null.
     */
    public rx.Observable<List<LegalLink>> cachedLinks;

    public LegalLinksCacheSource(CustomerService customerService,
                                 SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(customerService, "customerService");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.customerService = customerService;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void clear() {
        // Only drops the reference described on cachedLinks; no network or storage work happens
        // here.
        cachedLinks = null;
    }
}
