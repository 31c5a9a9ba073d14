/*
 * Injects a PushReceiver. The target is cast and null is rejected, then the bus,
 * PushNotificationManager and ApplicationState providers each give one value to the receiver field
 * of the same name.
 */
package app.inject.notify;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.core.state.ApplicationState;

import nz.co.alvorio.android.core.push.PushReceiver;

public final class PushReceiverMembersInjector implements MembersInjector {
    public final Provider<com.squareup.otto.Bus> bus;
    public final Provider<PushNotificationManager> pushNotificationManager;
    public final Provider<ApplicationState> sessionState;

    public PushReceiverMembersInjector(
            final Provider<com.squareup.otto.Bus> bus,
            final Provider<PushNotificationManager> pushNotificationManager,
            final Provider<ApplicationState> sessionState
    ) {
        this.bus = bus;
        this.pushNotificationManager = pushNotificationManager;
        this.sessionState = sessionState;
    }

    @Override
    public void injectMembers(Object target) {
        // The cast comes before the null check, so null fails in requireNonNull with its message
        // and other types fail here with ClassCastException.
        PushReceiver targetTyped = (PushReceiver) target;
        Objects.requireNonNull(targetTyped, "Cannot inject members into a null reference");
        targetTyped.bus = bus.get();
        targetTyped.pushNotificationManager = pushNotificationManager.get();
        targetTyped.sessionState = sessionState.get();
    }
}
