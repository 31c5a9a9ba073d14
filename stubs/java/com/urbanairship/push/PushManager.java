// Stand-in for Urban Airship's PushManager: keeps the push settings and a channel id in the app's preferences.
package com.urbanairship.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import com.urbanairship.push.notifications.DefaultNotificationFactory;
import com.urbanairship.push.notifications.NotificationFactory;

public class PushManager {
    private static final String PREFERENCES = "com.urbanairship.preferences";
    private static final String CHANNEL_ID_KEY = "com.urbanairship.push.CHANNEL_ID";
    private static final String PUSH_ENABLED_KEY = "com.urbanairship.push.PUSH_ENABLED";
    private static final String USER_NOTIFICATIONS_ENABLED_KEY = "com.urbanairship.push.USER_NOTIFICATIONS_ENABLED";

    private final SharedPreferences preferences;
    private NotificationFactory notificationFactory;

    public PushManager(Context context) {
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

    /** Registers a channel when push is enabled; the channel id is created once and kept. */
    public void updateRegistration() {
        if (isPushEnabled() && preferences.getString(CHANNEL_ID_KEY, null) == null) {
            preferences.edit().putString(CHANNEL_ID_KEY, UUID.randomUUID().toString()).apply();
        }
    }

    /** The channel id, or null while no channel is registered. */
    public String getChannelId() {
        return preferences.getString(CHANNEL_ID_KEY, null);
    }
}
