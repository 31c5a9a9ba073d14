package app.presenter;

import app.schedulers.SchedulerProvider;
import app.jalnetia.JalneTiaApi;

import v.n_2;

/**
 * Holds the usage data source and schedulers. The subscription starts as a v.w.a instance, so it
 * is not null before anything assigns it.
 */
public class UsageCacheLoader {

    public n_2 subscription = new v.w.a();

    public final JalneTiaApi usageDataSource;
    public final SchedulerProvider schedulerProvider;

    public UsageCacheLoader(JalneTiaApi usageDataSource, SchedulerProvider schedulerProvider) {
        this.usageDataSource = usageDataSource;
        this.schedulerProvider = schedulerProvider;
    }


    public interface UsageCacheListener {
    }

}
