package app.inject.notify;

import java.util.Objects;

import app.core.state.ApplicationState;

import nz.co.alvorio.android.core.push.PushReceiver;

/**
 * Injects the bus, the notification manager and the application state into a PushReceiver.
 */
public final class PushReceiverMembersInjector implements l.a {
    public final n.a.a<k.h.a.b> bus;
    public final n.a.a<PushNotificationManager> pushNotificationManager;
    public final n.a.a<ApplicationState> sessionState;

    public PushReceiverMembersInjector(
            final n.a.a<k.h.a.b> bus,
            final n.a.a<PushNotificationManager> pushNotificationManager,
            final n.a.a<ApplicationState> sessionState
    ) {
        this.bus = bus;
        this.pushNotificationManager = pushNotificationManager;
        this.sessionState = sessionState;
    }

    @Override
    public void a(Object target) {
        PushReceiver targetTyped = (PushReceiver) target;
        // A target of the wrong type fails the cast before this null check is reached.
        Objects.requireNonNull(targetTyped, "Cannot inject members into a null reference");
        targetTyped.bus = bus.get();
        targetTyped.pushNotificationManager = pushNotificationManager.get();
        targetTyped.sessionState = sessionState.get();
    }
}
