package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.atomic.AtomicReference;


import app.repository.AppUpdateCache;

import rx.Subscription;

public final class UsageSummaryPresenter {
    
    public final AppUpdateCache repository;
    public Subscription subscriptions;

    public UsageSummaryPresenter(final AppUpdateCache appUpdateCache) {
        Intrinsics.checkNotNullParameter(appUpdateCache, "repository");
        this.repository = appUpdateCache;
        new AtomicReference<>();
    }

    public interface UsageSummaryCallback {
        void onSuccess(final com.google.android.play.core.appupdate.AppUpdateInfo usage);
        void onError(final Throwable error);
    }
}
