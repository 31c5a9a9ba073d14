package nz.co.alvorio.android.core.push;

import android.content.Context;
import android.content.Intent;

import com.squareup.otto.Bus;
import com.urbanairship.AirshipReceiver;

import app.core.rx.PromoCode;
import app.core.state.ApplicationState;
import app.inject.notify.NotificationExtras;
import app.inject.notify.PushNotificationManager;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.login.EnterPinActivity;

/**
 * The push library's receiver of the app (the manifest registers it for the library's
 * broadcasts). A created or updated push channel of a signed-in device goes to the server (before
 * sign-in the login carries it). An opened notification becomes the pending notification, and
 * home opens to route it; while the app is locked, the PIN screen opens first and routes it once
 * unlocked. Before sign-in the library opens the app's start.
 */
public class PushReceiver extends AirshipReceiver {
    public Bus bus;
    public PushNotificationManager pushNotificationManager;
    public ApplicationState sessionState;

    @Override
    protected void onChannelCreated(Context context, String channelId) {
        onChannelUpdated(context, channelId);
    }

    @Override
    protected void onChannelUpdated(Context context, String channelId) {
        AlvorioApplication.getComponent(context).injectPushReceiver(this);
        if (sessionState.isRegistrationComplete()) {
            bus.post(new PromoCode(channelId));
        }
    }

    @Override
    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo) {
        AlvorioApplication.getComponent(context).injectPushReceiver(this);
        if (!sessionState.isRegistrationComplete()) {
            return false;
        }
        pushNotificationManager.pendingNotification = new NotificationExtras(notificationInfo.getMessage().getPushBundle());
        // A new process (no customer loaded yet) or a locked session asks a PIN user for the PIN.
        boolean locked = sessionState.usesPin && (pushNotificationManager.timeoutDetector.locked || sessionState.mCustomer == null);
        Intent intent = locked ? EnterPinActivity.createIntent(context) : HomeActivity.createIntent(context);
        context.startActivity(intent.putExtra("isNtfctn", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
