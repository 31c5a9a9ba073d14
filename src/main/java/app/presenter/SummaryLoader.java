/*
 * Loads an account summary through the summary cache source and delivers it to a listener through
 * SummaryObserver. A forced request clears the repository first. The observable is taken from the
 * network stream cache by account number, with a SummaryFetcher passed for computing it. Only one
 * subscription is kept, because loadSummary cancels the previous one before subscribing.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

import app.repository.SummaryCacheSource;

import nz.co.alvorio.android.interactor.InteractorCallContext;
import nz.co.alvorio.android.model.Summary;
import nz.co.alvorio.android.model.TestableAnnotation;
import nz.co.alvorio.android.repository.SummaryFetcher;

import rx.Subscription;

@TestableAnnotation
public class SummaryLoader {

    public final SummaryCacheSource repository;
    public Subscription subscription;

    public SummaryLoader(SummaryCacheSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.subscription = new rx.subscriptions.CompositeSubscription();
    }

    public void cancelSubscription() {
        if (!subscription.isUnsubscribed()) subscription.unsubscribe();
    }

    public void loadSummary(String accountNumber, SummaryListener listener, InteractorCallContext context) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Only FORCE_NEW_REQUEST clears the repository; other contexts go straight to the cache
        // lookup.
        if (context == InteractorCallContext.FORCE_NEW_REQUEST) {
            repository.clear();
        }
        SummaryCacheSource repo = repository;
        Objects.requireNonNull(repo);
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        final SummaryFetcher summaryRepo = new SummaryFetcher(repo, accountNumber);
        rx.Observable summaryObservable = (rx.Observable) repo.networkStreamCache.getOrCompute(accountNumber, summaryRepo);
        // Cancelling happens after the new observable is obtained but before subscribing, so the
        // previous listener does not receive this result.
        cancelSubscription();
        subscription = summaryObservable.subscribe(new SummaryObserver(listener, context));
    }

    public interface SummaryListener {
        void onSummaryLoaded(Summary summary, InteractorCallContext interactorCallContext);
        void onError(Throwable tr);
    }

}
