package app.presenter;

import java.util.Objects;

import app.settings.NotificationSettingsFragment;

public final class SubscriptionUnsubscriber implements v.p.a {
    public final NotificationSettingsInteractor.ActionTarget target;

    public SubscriptionUnsubscriber(NotificationSettingsInteractor.ActionTarget actionTarget) {
        this.target = actionTarget;
    }

    @Override
    public final void call() {
        // Only asserts that target is a non-null NotificationSettingsFragment; otherwise this
        // throws ClassCastException or NullPointerException.
        Objects.requireNonNull((NotificationSettingsFragment) this.target);
    }
}
