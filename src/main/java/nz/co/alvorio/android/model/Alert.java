/*
 * Represents an alert for a consumer, loaded from JSON by Gson and passed between Android
 * components as a Parcelable. All fields are public and final, set either by the full constructor
 * or by reading a parcel in the same order writeToParcel wrote it. equals and hashCode use the
 * same five fields, which keeps them consistent for hash-based collections.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

import app.analytics.AppUtilsKt;

public class Alert extends BaseModel {
    /**
     * Flag texts that encode fixedPaymentUx in a parcel as a string rather than a byte.
     */
    private static String FALSE_ID = "false";
    private static String TRUE_ID = "true";
    public static final Parcelable.Creator<Alert> CREATOR = new Parcelable.Creator<Alert>() {
        @Override
        public Alert createFromParcel(Parcel parcel) {
            return new Alert(parcel);
        }

        @Override
        public Alert[] newArray(int i) {
            return new Alert[i];
        }
    };
    @SerializedName("consumer_id")
    public final int consumerId;
    @SerializedName("alert_type")
    public final String alertType;
    @SerializedName("title")
    public final String title;
    @SerializedName("subtitle")
    public final String subtitle;
    @SerializedName("content")
    public final String message;
    @SerializedName("occurred_at")
    public final Date occurredAt;
    @SerializedName("fixed_payment_ux")
    public final boolean fixedPaymentUx;

    /**
     * Source-only marker listing known alert_type values; it is dropped at compile time and places
     * no limit on what JSON puts into alertType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        public static final String AUTO_PAYMENT_PENDING = "auto_payment_pending";
        public static final String AUTO_PURCHASE_PENDING = "auto_purchase_pending";
        public static final String FINAL_METER_READ_NEEDED = "final_meter_read_needed";
        public static final String METER_READ_WANTED = "meter_read_wanted";
        public static final String NO_FALLBACK_PAYMENT_METHOD = "no_fallback_payment_method";
    }

    /**
     * Alerts are equal whenever consumerId and the four strings match, so occurredAt and
     * fixedPaymentUx play no part in equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Alert) {
            Alert other = (Alert) obj;
            return other.consumerId == consumerId && same(other.alertType, alertType)
                    && same(other.title, title) && same(other.subtitle, subtitle)
                    && same(other.message, message);
        }
        // Any object that is not an Alert falls through to the inherited equals.
        return super.equals(obj);
    }

    /**
     * Null-safe comparison: two nulls are equal, while a null and a non-null are not.
     */
    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public boolean hasMessage() {
        return AppUtilsKt.isNotNullOrEmpty(this.message);
    }

    public boolean hasSubtitle() {
        return AppUtilsKt.isNotNullOrEmpty(this.subtitle);
    }

    @Override
    public int hashCode() {
        // Starts at 713 plus consumerId and folds in each non-null string as i*31 + hash, skipping
        // null strings entirely. Example: consumerId 0, alertType "a" (hash 97), others null gives
        // 713*31 + 97 = 22200.
        int i = 713 + this.consumerId;
        String str = this.alertType;
        if (str != null) {
            i = (i * 31) + str.hashCode();
        }
        str = this.title;
        if (str != null) {
            i = (i * 31) + str.hashCode();
        }
        str = this.subtitle;
        if (str != null) {
            i = (i * 31) + str.hashCode();
        }
        str = this.message;
        return str != null ? (i * 31) + str.hashCode() : i;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.consumerId);
        parcel.writeString(this.alertType);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.message);
        Date date = this.occurredAt;
        // A null occurredAt is written as -1, which the Parcel constructor turns back into null.
        parcel.writeLong(date != null ? date.getTime() : -1);
        parcel.writeString(this.fixedPaymentUx ? TRUE_ID : FALSE_ID);
    }

    public Alert(int consumerId, String alertType, String title, String subtitle, String message, Date occurredAt, boolean fixedPaymentUx) {
        this.consumerId = consumerId;
        this.alertType = alertType;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.occurredAt = occurredAt;
        this.fixedPaymentUx = fixedPaymentUx;
    }

    public Alert(Parcel parcel) {
        boolean fixed = true;
        this.consumerId = parcel.readInt();
        this.alertType = parcel.readString();
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.message = parcel.readString();
        long readLong = parcel.readLong();
        this.occurredAt = readLong == -1 ? null : new Date(readLong);
        // Only the exact text "true" sets the flag; "false", any other text or null all read back
        // as false.
        if (!TRUE_ID.equals(parcel.readString())) {
            fixed = false;
        }
        this.fixedPaymentUx = fixed;
    }
}
