package nz.co.alvorio.android.core.push;

import com.squareup.otto.Bus;

import app.core.state.ApplicationState;
import app.inject.notify.PushNotificationManager;

/**
 * Receiver side of push notifications: holds what PushReceiverMembersInjector injects (the push
 * library that delivers to it is not part of this build).
 */
public class PushReceiver {
    public Bus bus;
    public PushNotificationManager pushNotificationManager;
    public ApplicationState sessionState;
}
