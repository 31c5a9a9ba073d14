/*
 * Loads daily usage for a consumer and date range through the repository's stream cache. It
 * delivers the result to a DailyUsageObserver built from this object, the callback and the
 * consumer id. The constructor rejects null arguments, and each call replaces the stored
 * subscription.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.TestableAnnotation;

import app.crashreporting.CrashReporter;
import app.repository.DailyUsageRepository;
import nz.co.alvorio.android.repository.DailyUsageFetcher;


import rx.Subscription;

@TestableAnnotation
public class RepositoryCrashReporter {
    public final DailyUsageRepository repository;
    public final CrashReporter crashReporting;
    public Subscription subscription;

    public RepositoryCrashReporter(DailyUsageRepository repository, CrashReporter crashReporting) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(crashReporting, "crashReporting");
        this.repository = repository;
        this.crashReporting = crashReporting;
        this.subscription = new rx.subscriptions.CompositeSubscription();
    }

    public void getDailyUsages(int consumerId, String fromDate, String toDate, CrashReporterCallback callback) {
        // The key joins the id and both dates with commas: 42 with "a" and "b" gives "42,a,b", so
        // each distinct triple has its own cache entry.
        String cacheKey = consumerId + "," + fromDate + "," + toDate;
        subscription = ((rx.Observable) repository.networkStreamCache.getOrCompute(cacheKey,
                new DailyUsageFetcher(repository, consumerId, fromDate, toDate)))
                .subscribe(new DailyUsageObserver(this, callback, consumerId));
    }

    /**
     * Declares no methods.
     */
    public interface CrashReporterCallback {

    }
}
