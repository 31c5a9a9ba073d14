package nz.co.alvorio.android.services.dto;

import k.e.e.y.b;

import nz.co.alvorio.android.model.NotificationSettings;

public class NotificationsDto extends ResponseWithResult<NotificationsDto.NotificationsResult> {
    /**
     * Wraps a single NotificationSettings object rather than a list, stored as passed.
     */
    public static class NotificationsResult
    {
        @b("notifications")
        public final NotificationSettings notifications;

        public NotificationsResult(NotificationSettings notifications)
        {
            this.notifications = notifications;
        }
    }
}
