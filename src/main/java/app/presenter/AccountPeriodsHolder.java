/*
 * Holds an asset JSON loader and a scheduler provider together with a subscription, and declares
 * an empty Listener interface.
 */
package app.presenter;

import app.ui.util.AssetJsonLoader;
import app.schedulers.SchedulerProvider;

import rx.Subscription;

public class AccountPeriodsHolder {
    /**
     * Starts as an empty composite subscription, so the field is never null after construction.
     */
    public Subscription subscription = new rx.subscriptions.CompositeSubscription();
    public final AssetJsonLoader dataSource;
    public final SchedulerProvider schedulerProvider;

    public AccountPeriodsHolder(AssetJsonLoader dataSource, SchedulerProvider schedulerProvider) {
        this.dataSource = dataSource;
        this.schedulerProvider = schedulerProvider;
    }

    public interface Listener {

    }
}
