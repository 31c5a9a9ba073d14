/*
 * Loads half-hour solar usages for the property selected in the application state and reports them
 * to a SolarInteractorCallback. execute builds one RxJava chain: cached customer, then selected
 * property, then a null check, then the feed-in branch in FeedInUsageMapper. The result is
 * delivered on the given scheduler to result and error handlers built around the callback. Only
 * one chain is held at a time in subscriptions, and each execute drops the previous chain first.
 */
package q.a.a.a.v.solar;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import java.util.Date;
import java.util.List;

import nz.co.alvorio.android.model.HalfHourUsage;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.model.TestableAnnotation;
import nz.co.alvorio.android.repository.HalfHourReadRepository;
import nz.co.alvorio.android.ui.solar.HalfHourReadErrorHandler;
import nz.co.alvorio.android.ui.solar.HalfHourReadResultHandler;

import app.repository.CustomerRepository;
import app.core.state.ApplicationState;

import rx.Scheduler;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;


@TestableAnnotation
public class GetHalfHourReadForCurrentPropertyInteractor {
    public final CustomerRepository customerRepository;
    public final HalfHourReadRepository halfHourReadRepository;
    public final ApplicationState state;
    /**
     * Replaced on every execute. It starts as an empty CompositeSubscription so that unsubscribe
     * works before the first execute.
     */
    public Subscription subscriptions;
    public final Scheduler scheduler;

    /**
     * SolarPresenter implements this callback, and its results arrive on the interactor's
     * scheduler.
     */
    public interface SolarInteractorCallback {
        void onError(Throwable th);

        void onHalfHourUsagesLoaded(Property property, List<? extends HalfHourUsage> list);

        void onNonFeedInPropertySelected(String str);
    }

    public GetHalfHourReadForCurrentPropertyInteractor(CustomerRepository customerRepository, HalfHourReadRepository halfHourReadRepository, Scheduler scheduler, ApplicationState applicationState) {
        Intrinsics.checkNotNullParameter(customerRepository, "customerRepository");
        Intrinsics.checkNotNullParameter(halfHourReadRepository, "halfHourReadRepository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        Intrinsics.checkNotNullParameter(applicationState, "state");
        this.customerRepository = customerRepository;
        this.halfHourReadRepository = halfHourReadRepository;
        this.scheduler = scheduler;
        this.state = applicationState;
        this.subscriptions = new CompositeSubscription();
    }

    public final void execute(Date startTime, Date endTime, SolarInteractorCallback callback) {
        final HalfHourReadResultHandler resultHandler = new HalfHourReadResultHandler(callback);
        final HalfHourReadErrorHandler errorHandler = new HalfHourReadErrorHandler(callback);
        // Cancels the earlier chain first, so a previous range cannot deliver a result after a
        // newer range has been requested.
        unsubscribe();
        // The Triple from FeedInUsageMapper goes to resultHandler. Any failure along the chain,
        // including a missing selected property, goes to errorHandler.
        subscriptions = customerRepository.getCachedCustomer().toSingle()
                .map(new CurrentPropertyProvider<>(this))
                .flatMap(PropertyToObservableMapper.instance)
                .flatMap(new FeedInUsageMapper<>(this, startTime, endTime))
                .observeOn(scheduler)
                .subscribe(result -> resultHandler.invoke((Triple) result), error -> errorHandler.invoke((Throwable) error));
    }

    public final void unsubscribe() {
        // Skips the call when the subscription is already unsubscribed.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
