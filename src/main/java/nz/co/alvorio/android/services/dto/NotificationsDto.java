/*
 * Reads the user's notification settings from the "notifications" object inside "data" as one
 * NotificationSettings value, not a list.
 */
package nz.co.alvorio.android.services.dto;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.NotificationSettings;

public class NotificationsDto extends ResponseWithResult<NotificationsDto.NotificationsResult> {
    public static class NotificationsResult
    {
        @SerializedName("notifications")
        public final NotificationSettings notifications;

        public NotificationsResult(NotificationSettings notifications)
        {
            this.notifications = notifications;
        }
    }
}
