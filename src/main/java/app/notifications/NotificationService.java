/*
 * Contract for storing notifications and timeline events and for tracking their read state, either
 * as a flag or as a count.
 */
package app.notifications;

import app.inject.notify.NotificationExtras;
import nz.co.alvorio.android.model.TimeLineEvent;

public interface NotificationService {
    boolean hasUnreadNotifications();

    void addTimeLineEvent(TimeLineEvent timeLineEvent);

    /**
     * Takes an account number, so marking notifications as read is done per account.
     */
    void markAllAsRead(String accountNumber);

    void addNotification(NotificationExtras notification);

    int getUnreadNotificationCount();
}
