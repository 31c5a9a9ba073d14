/*
 * Holds the half-hour read repository, the crash reporter and the current subscription.
 * HalfHourUsageObserver uses the crash reporter for errors and the nested callback for results.
 */
package app.presenter;

import java.util.List;

import app.crashreporting.CrashReporter;

import nz.co.alvorio.android.model.HalfHourUsage;
import nz.co.alvorio.android.repository.HalfHourReadRepository;

import rx.Subscription;

public class HalfHourUsageLoader {

    public final HalfHourReadRepository repository;
    public final CrashReporter crashReporter;
    public Subscription subscription = new rx.subscriptions.CompositeSubscription();

    public HalfHourUsageLoader(HalfHourReadRepository repository, CrashReporter crashReporter) {
        this.repository = repository;
        this.crashReporter = crashReporter;
    }

    /**
     * Calls i() only while f() returns false. Because subscription starts as a rx.subscriptions.CompositeSubscription, this works
     * before any load.
     */
    public void unsubscribe() {
        // Unsubscribe is skipped when the subscription is already unsubscribed, so calling this
        // twice does nothing extra.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public interface HalfHourUsageCallback {
        void onHalfHourUsageLoaded(List<HalfHourUsage> halfHourUsage);
    }

}
