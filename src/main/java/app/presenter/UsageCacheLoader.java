package app.presenter;

import app.schedulers.SchedulerProvider;
import app.jalnetia.JalneTiaApi;

import rx.Subscription;

/**
 * Holds the usage data source and schedulers. The subscription starts as a rx.subscriptions.CompositeSubscription instance, so it
 * is not null before anything assigns it.
 */
public class UsageCacheLoader {

    public Subscription subscription = new rx.subscriptions.CompositeSubscription();

    public final JalneTiaApi usageDataSource;
    public final SchedulerProvider schedulerProvider;

    public UsageCacheLoader(JalneTiaApi usageDataSource, SchedulerProvider schedulerProvider) {
        this.usageDataSource = usageDataSource;
        this.schedulerProvider = schedulerProvider;
    }


    public interface UsageCacheListener {
    }

}
