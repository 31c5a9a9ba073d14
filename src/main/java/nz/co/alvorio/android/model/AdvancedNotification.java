/*
 * Extends the basic push notification setting with an integer config value and an email toggle,
 * and carries both across Android parcels after the fields the parent writes. writeToParcel and
 * the Parcel constructor must keep the same order: parent fields first, then configValue, then the
 * email byte.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdvancedNotification extends BasicNotification {
    /**
     * This CREATOR hides the parent's, so unparceling yields this subclass with its two extra
     * fields.
     */
    public static final Parcelable.Creator<AdvancedNotification> CREATOR = new Parcelable.Creator<AdvancedNotification>() {
        @Override
        public AdvancedNotification createFromParcel(Parcel parcel) {
            return new AdvancedNotification(parcel);
        }

        @Override
        public AdvancedNotification[] newArray(int i) {
            return new AdvancedNotification[i];
        }
    };
    @SerializedName("config_value")
    private int configValue;
    @SerializedName("email_enabled")
    private boolean isEmailEnabled;

    public int getConfigValue() {
        return this.configValue;
    }

    public boolean isEmailEnabled() {
        return this.isEmailEnabled;
    }

    /**
     * Compares the literal against the type, so a null notificationType gives false instead of
     * throwing.
     */
    public boolean isLowPowerBalanceNotification() {
        return "low_power_balance".equals(this.notificationType);
    }

    public boolean isMeterReadingScheduledNotification() {
        return "meter_read_is_scheduled".equals(this.notificationType);
    }

    public void setConfigValue(int configValue) {
        this.configValue = configValue;
    }

    public void setEmailEnabled(boolean isEmailEnabled) {
        this.isEmailEnabled = isEmailEnabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.configValue);
        parcel.writeByte(this.isEmailEnabled ? (byte) 1 : 0);
    }

    @Override
    public AdvancedNotification clone() {
        // Push state is read through the getter because the parent keeps that field private; the
        // result is a new, separate instance carrying the same five values.
        return new AdvancedNotification(this.notificationType, this.pushId, isPushEnabled(), this.configValue, this.isEmailEnabled);
    }

    public AdvancedNotification(Parcel parcel) {
        super(parcel);
        this.configValue = parcel.readInt();
        this.isEmailEnabled = parcel.readByte() != (byte) 0;
    }

    public AdvancedNotification(String notificationType, String pushId, boolean isPushEnabled, int configValue, boolean isEmailEnabled) {
        super(notificationType, pushId, isPushEnabled);
        this.configValue = configValue;
        this.isEmailEnabled = isEmailEnabled;
    }
}
