/*
 * Holds an AppUpdateCache, checked non-null in the constructor, and a subscription that starts as
 * an empty CompositeSubscription. UsageDataCallback receives either a Play Core AppUpdateInfo or
 * an error.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.TestableAnnotation;

import app.repository.AppUpdateCache;


import rx.Subscription;

@TestableAnnotation
public class UsageDataPresenter {

    public final AppUpdateCache repository;

    public Subscription subscription;

    public interface UsageDataCallback {
        void onUsageLoaded(final com.google.android.play.core.appupdate.AppUpdateInfo usage);
        void onUsageError(final Throwable error);
    }

    public UsageDataPresenter(final AppUpdateCache repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.subscription = new rx.subscriptions.CompositeSubscription();
    }
    
}
