/*
 * Holds the notification repository, typed as NetworkServiceDeps, and a subscription that starts
 * as an empty composite. It also declares an empty listener interface.
 */
package app.presenter;

import app.repository.NetworkServiceDeps;

import rx.Subscription;

public class NotificationsPresenter {

    public final NetworkServiceDeps notificationRepository;
    public Subscription subscription = new rx.subscriptions.CompositeSubscription();

    public NotificationsPresenter(NetworkServiceDeps notificationRepository) {
        this.notificationRepository = notificationRepository;
    }

    public interface Listener {

    }
}
