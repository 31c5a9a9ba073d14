// Stand-in for Urban Airship's AirshipReceiver: the app's receiver of the library's broadcasts, which hands a created or updated channel and an opened notification to the callbacks the app overrides; an opened notification that the app leaves unhandled launches the app.
package com.urbanairship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushMessage;

public class AirshipReceiver extends BroadcastReceiver {

    /** An opened notification: the push that it shows. */
    public static class NotificationInfo {
        private final PushMessage message;

        NotificationInfo(PushMessage message) {
            this.message = message;
        }

        public PushMessage getMessage() { return message; }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (PushManager.ACTION_CHANNEL_UPDATED.equals(action)) {
            String channelId = intent.getStringExtra(PushManager.EXTRA_CHANNEL_ID);
            if (intent.getBooleanExtra(PushManager.EXTRA_CHANNEL_CREATE_REQUEST, false)) {
                onChannelCreated(context, channelId);
            } else {
                onChannelUpdated(context, channelId);
            }
        } else if (PushManager.ACTION_NOTIFICATION_OPENED.equals(action)) {
            NotificationInfo info = new NotificationInfo(new PushMessage(intent.getBundleExtra(PushManager.EXTRA_PUSH_MESSAGE_BUNDLE)));
            if (!onNotificationOpened(context, info)) {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launch != null) {
                    context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        }
    }

    protected void onChannelCreated(Context context, String channelId) {}

    protected void onChannelUpdated(Context context, String channelId) {}

    /** Returns whether the app handled the notification (else the library launches the app). */
    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo) {
        return false;
    }
}
