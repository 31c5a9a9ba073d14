/*
 * Holds one push notification setting: a type string, a push id and a mutable enabled flag. The
 * parcel layout is pushId, then notificationType, then a one-byte flag; AdvancedNotification
 * appends its own fields after these, so changing this order breaks both classes.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BasicNotification extends BaseModel implements Parcelable {
    public static final Parcelable.Creator<BasicNotification> CREATOR = new Parcelable.Creator<BasicNotification>() {
        @Override
        public BasicNotification createFromParcel(Parcel parcel) {
            return new BasicNotification(parcel);
        }

        @Override
        public BasicNotification[] newArray(int i) {
            return new BasicNotification[i];
        }
    };
    @SerializedName("type")
    public final String notificationType;
    @SerializedName("push_id")
    public final String pushId;
    @SerializedName("push_enabled")
    private boolean isPushEnabled;

    public boolean isPushEnabled() {
        return this.isPushEnabled;
    }

    public void setPushEnabled(boolean isPushEnabled) {
        this.isPushEnabled = isPushEnabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // pushId goes first although the constructor takes notificationType first; the Parcel
        // constructor mirrors this order.
        parcel.writeString(this.pushId);
        parcel.writeString(this.notificationType);
        parcel.writeByte(this.isPushEnabled ? (byte) 1 : 0);
    }

    @Override
    public BasicNotification clone() {
        // Builds a new instance from the three fields instead of calling Object.clone, so no
        // Cloneable support is needed.
        return new BasicNotification(this.notificationType, this.pushId, this.isPushEnabled);
    }

    public BasicNotification(String notificationType, String pushId, boolean isPushEnabled) {
        this.notificationType = notificationType;
        this.pushId = pushId;
        this.isPushEnabled = isPushEnabled;
    }

    public BasicNotification(Parcel parcel) {
        boolean pushEnabled = false;
        this.pushId = parcel.readString();
        this.notificationType = parcel.readString();
        // Any nonzero byte reads as enabled.
        if (parcel.readByte() != (byte) 0) {
            pushEnabled = true;
        }
        this.isPushEnabled = pushEnabled;
    }
}
