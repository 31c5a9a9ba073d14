/*
 * Holds the customer service, a scheduler provider and a cached observable of switching media
 * lists; clearing this JalneTiaCache drops the cached observable.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import nz.co.alvorio.android.model.SwitchingMedia;
import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;
import app.jalnetia.JalneTiaCache;


public final class SwitchingMediaPresenter implements JalneTiaCache {

    /**
     * Null means nothing is cached; clear() resets it to null, so readers must be ready to rebuild
     * it.
     */
    public rx.Observable<List<SwitchingMedia>> switchingMedia;

    public final CustomerService customerService;

    public final SchedulerProvider schedulerProvider;

    public SwitchingMediaPresenter(
            final CustomerService customerService,
            final SchedulerProvider schedulerProvider
    ) {
        Intrinsics.checkNotNullParameter(customerService, "customerService");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.customerService = customerService;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void clear() {
        switchingMedia = null;
    }
}
