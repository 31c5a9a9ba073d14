package app.presenter;

import app.repository.NetworkServiceDeps;

import v.n_2;

/**
 * Holds the notification repository and a subscription that is non-null from construction.
 */
public class NotificationsPresenter {

    public final NetworkServiceDeps notificationRepository;
    public n_2 subscription = new v.w.a();

    public NotificationsPresenter(NetworkServiceDeps notificationRepository) {
        this.notificationRepository = notificationRepository;
    }

    public interface Listener {

    }
}
