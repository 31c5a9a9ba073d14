// Stand-in for Urban Airship's PushManager: keeps the push settings and a channel id in the app's preferences; registers the channel a moment after it is asked to (the library does so with its service in the background) and tells the app's receivers; shows a push that the service hands it as a notification whose tap the app's receivers hear as opened.
package com.urbanairship.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import com.urbanairship.push.notifications.DefaultNotificationFactory;
import com.urbanairship.push.notifications.NotificationFactory;

public class PushManager {
    public static final String ACTION_CHANNEL_UPDATED = "com.urbanairship.push.CHANNEL_UPDATED";
    public static final String ACTION_NOTIFICATION_OPENED = "com.urbanairship.push.OPENED";
    public static final String EXTRA_CHANNEL_ID = "com.urbanairship.push.EXTRA_CHANNEL_ID";
    public static final String EXTRA_CHANNEL_CREATE_REQUEST = "com.urbanairship.push.EXTRA_CHANNEL_CREATE_REQUEST";
    public static final String EXTRA_PUSH_MESSAGE_BUNDLE = "com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE";

    private static final String PREFERENCES = "com.urbanairship.preferences";
    private static final String CHANNEL_ID_KEY = "com.urbanairship.push.CHANNEL_ID";
    private static final String PUSH_ENABLED_KEY = "com.urbanairship.push.PUSH_ENABLED";
    private static final String USER_NOTIFICATIONS_ENABLED_KEY = "com.urbanairship.push.USER_NOTIFICATIONS_ENABLED";
    private static final String NOTIFICATION_CHANNEL = "com.urbanairship.default";
    /** How long the push service takes to answer a channel registration. */
    private static final long REGISTRATION_MILLIS = 1000;

    private final Context context;
    private final SharedPreferences preferences;
    private NotificationFactory notificationFactory;
    private boolean registrationPending;
    private int lastNotificationId;

    public PushManager(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.notificationFactory = new DefaultNotificationFactory(context);
    }

    public NotificationFactory getNotificationFactory() {
        return notificationFactory;
    }

    public void setNotificationFactory(NotificationFactory factory) {
        this.notificationFactory = factory;
    }

    public void setPushEnabled(boolean enabled) {
        preferences.edit().putBoolean(PUSH_ENABLED_KEY, enabled).apply();
        updateRegistration();
    }

    public boolean isPushEnabled() {
        return preferences.getBoolean(PUSH_ENABLED_KEY, true);
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        preferences.edit().putBoolean(USER_NOTIFICATIONS_ENABLED_KEY, enabled).apply();
        updateRegistration();
    }

    public boolean getUserNotificationsEnabled() {
        return preferences.getBoolean(USER_NOTIFICATIONS_ENABLED_KEY, false);
    }

    /**
     * Registers the channel when push is enabled: a moment later the channel id is created (once,
     * then kept) or updated, and the app's receivers hear of it.
     */
    public void updateRegistration() {
        if (!isPushEnabled() || registrationPending) {
            return;
        }
        registrationPending = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            registrationPending = false;
            boolean create = getChannelId() == null;
            if (create) {
                preferences.edit().putString(CHANNEL_ID_KEY, UUID.randomUUID().toString()).apply();
            }
            context.sendBroadcast(new Intent(ACTION_CHANNEL_UPDATED).setPackage(context.getPackageName())
                    .putExtra(EXTRA_CHANNEL_ID, getChannelId()).putExtra(EXTRA_CHANNEL_CREATE_REQUEST, create));
        }, REGISTRATION_MILLIS);
    }

    /** The channel id, or null while no channel is registered. */
    public String getChannelId() {
        return preferences.getString(CHANNEL_ID_KEY, null);
    }

    /**
     * A push that the push service hands the library: shown as a notification that the
     * notification factory dresses, whose tap the app's receivers hear as opened.
     */
    public void deliverPush(PushMessage message) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL,
                context.getString(notificationFactory.getTitleId()), NotificationManager.IMPORTANCE_DEFAULT));
        int id = ++lastNotificationId;
        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED).setPackage(context.getPackageName())
                .putExtra(EXTRA_PUSH_MESSAGE_BUNDLE, message.getPushBundle());
        manager.notify(id, new Notification.Builder(context, NOTIFICATION_CHANNEL)
                .setContentTitle(context.getString(notificationFactory.getTitleId()))
                .setContentText(message.getAlert())
                .setSmallIcon(notificationFactory.getSmallIconId())
                .setColor(notificationFactory.getColor())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, opened,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}
