package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

import app.repository.SummaryCacheSource;

import nz.co.alvorio.android.interactor.InteractorCallContext;
import nz.co.alvorio.android.model.Summary;
import nz.co.alvorio.android.model.TestableAnnotation;
import nz.co.alvorio.android.repository.SummaryRepository$getSummary$1;

import v.n_2;

@TestableAnnotation
public class SummaryLoader {

    public final SummaryCacheSource repository;
    public n_2 subscription;

    public SummaryLoader(SummaryCacheSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.subscription = new v.w.a();
    }

    public void cancelSubscription() {
        if (!subscription.f()) subscription.i();
    }

    public void loadSummary(String accountNumber, SummaryListener listener, InteractorCallContext context) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // FORCE_NEW_REQUEST clears the repository before the lookup. Any other context goes
        // straight to the cache lookup keyed by accountNumber.
        if (context == InteractorCallContext.FORCE_NEW_REQUEST) {
            repository.clear();
        }
        SummaryCacheSource repo = repository;
        Objects.requireNonNull(repo);
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        final SummaryRepository$getSummary$1 summaryRepo = new SummaryRepository$getSummary$1(repo, accountNumber);
        // The context is passed on to the observer so the listener gets the same context it asked
        // with. The new subscription replaces the field.
        v.b summaryObservable = (v.b) repo.cache.getOrLoad(accountNumber, summaryRepo);
        subscription = summaryObservable.m(new SummaryObserver(listener, context));
    }

    public interface SummaryListener {
        void onSummaryLoaded(Summary summary, InteractorCallContext interactorCallContext);
        void onError(Throwable tr);
    }

}
