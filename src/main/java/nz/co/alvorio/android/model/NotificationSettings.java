/*
 * Two lists of notification settings, basic and advanced, filled from JSON or a Parcel. clone
 * gives a copy whose lists and elements are all new objects.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NotificationSettings extends BaseModel {
    @SerializedName(value = "basic")
    public final List<BasicNotification> basicNotifications;

    @SerializedName(value = "advanced")
    public final List<AdvancedNotification> advancedNotifications;

    public NotificationSettings(List<BasicNotification> basicNotifications,
                                List<AdvancedNotification> advancedNotifications) {
        // The lists are stored as given, not copied.
        this.basicNotifications = basicNotifications;
        this.advancedNotifications = advancedNotifications;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Implementation of Parcelable
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Basic is written before advanced, the same order the Parcel constructor reads them. A
        // null list is written so that it reads back as null.
        dest.writeTypedList(basicNotifications);
        dest.writeTypedList(advancedNotifications);
    }

    @Override
    public NotificationSettings clone() {
        // Each element is cloned into a new list, so edits to the copy's entries or lists do not
        // reach this object. A null list here throws NullPointerException.
        List<BasicNotification> clonedBasicNotifications = new ArrayList<>();
        for (BasicNotification o : basicNotifications) {
            clonedBasicNotifications.add(o.clone());
        }

        List<AdvancedNotification> clonedAdvancedNotifications = new ArrayList<>();
        for (AdvancedNotification o : advancedNotifications) {
            clonedAdvancedNotifications.add(o.clone());
        }

        return new NotificationSettings(clonedBasicNotifications, clonedAdvancedNotifications);
    }

    public static final Parcelable.Creator<NotificationSettings> CREATOR = new Parcelable.Creator<NotificationSettings>() {
        @Override
        public NotificationSettings createFromParcel(Parcel in) {
            return new NotificationSettings(in);
        }

        @Override
        public NotificationSettings[] newArray(int size) {
            return new NotificationSettings[size];
        }
    };

    public NotificationSettings(Parcel in) {
        // createTypedArrayList rebuilds each element with that class's CREATOR.
        basicNotifications = in.createTypedArrayList(BasicNotification.CREATOR);
        advancedNotifications = in.createTypedArrayList(AdvancedNotification.CREATOR);
    }
}
