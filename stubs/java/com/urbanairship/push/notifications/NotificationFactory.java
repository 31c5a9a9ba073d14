// Stand-in for Urban Airship's NotificationFactory: the title, icons and accent colour of push notifications.
package com.urbanairship.push.notifications;

import android.content.Context;

/**
 * Unlike Urban Airship's NotificationFactory, which is abstract and builds each notification
 * itself, this one only holds values for a caller to read back.
 */
public class NotificationFactory {
    private final Context context;
    private int titleId;
    private int smallIconId;
    private int largeIcon;
    private int accentColor;

    public NotificationFactory(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.titleId = this.context.getApplicationInfo().labelRes;
        this.smallIconId = this.context.getApplicationInfo().icon;
    }

    public Context getContext() { return context; }
    public void setTitleId(int titleId) { this.titleId = titleId; }
    public int getTitleId() { return titleId; }
    public void setSmallIconId(int smallIconId) { this.smallIconId = smallIconId; }
    public int getSmallIconId() { return smallIconId; }
    public void setLargeIcon(int largeIcon) { this.largeIcon = largeIcon; }
    public int getLargeIcon() { return largeIcon; }
    public void setColor(int accentColor) { this.accentColor = accentColor; }
    public int getColor() { return accentColor; }
}
