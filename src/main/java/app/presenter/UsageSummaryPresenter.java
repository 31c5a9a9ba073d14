package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.atomic.AtomicReference;


import app.repository.AppUpdateCache;

import v.n_2;

public final class UsageSummaryPresenter {
    
    public final AppUpdateCache repository;
    public n_2 subscriptions;

    public UsageSummaryPresenter(final AppUpdateCache appUpdateCache) {
        Intrinsics.checkNotNullParameter(appUpdateCache, "repository");
        this.repository = appUpdateCache;
        new AtomicReference<>();
    }

    public interface UsageSummaryCallback {
        void onSuccess(final k.e.a.e.a.a.a usage);
        void onError(final Throwable error);
    }
}
