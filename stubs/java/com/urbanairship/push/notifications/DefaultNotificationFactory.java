// Stand-in for Urban Airship's DefaultNotificationFactory, the factory a PushManager starts with.
package com.urbanairship.push.notifications;

import android.content.Context;

public class DefaultNotificationFactory extends NotificationFactory {
    public DefaultNotificationFactory(Context context) {
        super(context);
    }
}
