/*
 * Delivers app update information to a callback. It uses the AppUpdateInfo held in AppUpdateCache
 * when one is present, and otherwise the cached network stream. execute picks the source,
 * subscribes with separate success and error handlers, and stores the resulting subscription.
 * Completion maps to a no-op returning Unit. The subscriptions field stays null until execute
 * runs.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.atomic.AtomicReference;


import app.repository.AppUpdateCache;
import nz.co.alvorio.android.interactor.GetAndClearAppUpdateInfoInteractorExecute1;
import nz.co.alvorio.android.interactor.GetAndClearAppUpdateInfoInteractorExecute2;
import nz.co.alvorio.android.repository.AppUpdateInfoCreator;
import rx.internal.util.ScalarSynchronousObservable;
import rx.lang.kotlin.SubscribersKt;

import rx.Subscription;

public final class UsageSummaryPresenter {
    
    public final AppUpdateCache repository;
    public Subscription subscriptions;

    public UsageSummaryPresenter(final AppUpdateCache appUpdateCache) {
        // The Kotlin parameter check throws at construction if the cache is null.
        Intrinsics.checkNotNullParameter(appUpdateCache, "repository");
        this.repository = appUpdateCache;
        new AtomicReference<>();
    }

    public void execute(final UsageSummaryCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        AppUpdateCache repository = this.repository;
        com.google.android.play.core.appupdate.AppUpdateInfo cachedAppUpdateInfo = repository.appUpdateInfo;
        rx.Observable appUpdateInfoObservable;
        // With nothing held, getOrCompute is called with the fixed key 0, so every call shares one
        // cache entry. AppUpdateInfoCreator is passed to build that stream.
        if (cachedAppUpdateInfo == null) {
            appUpdateInfoObservable = (rx.Observable) repository.networkStreamCache.getOrCompute(0, new AppUpdateInfoCreator(repository));
        } else {
            // A held value is wrapped in an observable that emits it synchronously on subscribe
            // and then completes. Both sources then reach the callback the same way.
            appUpdateInfoObservable = ScalarSynchronousObservable.create(cachedAppUpdateInfo);
        }
        // The success handler is given this presenter as well as the callback, while the error
        // handler is given only the callback.
        this.subscriptions = SubscribersKt.subscribeBy(appUpdateInfoObservable, new GetAndClearAppUpdateInfoInteractorExecute1(this, callback), new GetAndClearAppUpdateInfoInteractorExecute2(callback), () -> kotlin.Unit.INSTANCE);
    }

    public interface UsageSummaryCallback {
        void onSuccess(final com.google.android.play.core.appupdate.AppUpdateInfo usage);
        void onError(final Throwable error);
    }
}
