/*
 * Action taking no arguments; its only effect is to check that the held listener is a non-null
 * NotificationSettingsFragment. The cast throws for any other type, and requireNonNull throws on
 * null.
 */
package app.presenter;

import java.util.Objects;

import app.settings.NotificationSettingsFragment;

public final class SubscriptionUnsubscriber implements rx.functions.Action0 {
    public final NotificationsPresenter.Listener target;

    public SubscriptionUnsubscriber(NotificationsPresenter.Listener actionTarget) {
        this.target = actionTarget;
    }

    @Override
    public final void call() {
        Objects.requireNonNull((NotificationSettingsFragment) this.target);
    }
}
