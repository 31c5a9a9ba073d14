/*
 * Holds the repository used for marking notifications read, typed as SchedulerHolder, and a
 * subscription that starts as an empty CompositeSubscription. The constructor rejects a null
 * repository through Kotlin's parameter check, which throws and names the parameter.
 * MarkNotificationsReadCallback reports either success or the error.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.TestableAnnotation;

import app.repository.SchedulerHolder;


import rx.Subscription;

@TestableAnnotation
public class MarkNotificationsReadPresenter {

    public final SchedulerHolder repository;

    public Subscription subscription;

    public interface MarkNotificationsReadCallback {
        void onMarkedRead();
        void onMarkReadError(final Throwable error);
    }

    public MarkNotificationsReadPresenter(final SchedulerHolder markNotificationsAsReadRepository) {
        Intrinsics.checkNotNullParameter(markNotificationsAsReadRepository, "markNotificationsAsReadRepository");
        this.repository = markNotificationsAsReadRepository;
        this.subscription = new rx.subscriptions.CompositeSubscription();
    }

}
