package nz.co.alvorio.android.services.dto;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request body for the notification settings: lists of settings keyed by group
 * ("advanced", "basic"), filled in by the caller.
 */
public class SendNotificationSettingsDTO {
    @SerializedName("notifications")
    private final Map<String, List> notifications = new HashMap<>();

    public Map<String, List> getNotifications() {
        return notifications;
    }
}
