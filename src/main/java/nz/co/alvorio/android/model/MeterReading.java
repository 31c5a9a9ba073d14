/*
 * One meter reading, which the JSON may send under either of two keys for each part: at or read_at
 * for the date, value or reading for the value. The getters prefer the first key and fall back to
 * the other. Both copies of each are kept through copying and parceling.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

public class MeterReading extends BaseModel {
    @SerializedName("type")
    public String readingType;
    @SerializedName("read_at")
    private final Date readingDateOther;
    @SerializedName("since")
    private long timeSinceReading;
    @SerializedName("at")
    private Date readingDate;
    @SerializedName("value")
    private String lastReadingValue;
    /** Fallback for replies that pass the value under the key "reading". */
    @SerializedName("reading")
    private String lastReadingValueOther;

    /**
     * Copies every field and shares the same Date objects. A null source gives a reading with all
     * fields empty. The early branch still assigns readingDateOther because a final field must be
     * set on every path.
     */
    public MeterReading(MeterReading toCopy) {
        if (toCopy == null) {
            readingDateOther = null;
            return;
        }

        readingDate = toCopy.readingDate;
        readingDateOther = toCopy.readingDateOther;
        lastReadingValue = toCopy.lastReadingValue;
        lastReadingValueOther = toCopy.lastReadingValueOther;
        readingType = toCopy.readingType;
        timeSinceReading = toCopy.timeSinceReading;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Getters and Setters
    ///////////////////////////////////////////////////////////////////////////
    public String getLastReadingValue() {
        // An empty or null value falls back to the reading key. For example, value "" with reading
        // "1234" returns "1234".
        return !TextUtils.isEmpty(lastReadingValue) ? lastReadingValue : lastReadingValueOther;
    }

    public int getLastReadingValueAsInt() {
        // Uses only the value key, drops any decimal part and parses the rest, so "1234.7" gives
        // 1234. Text that is not an integer throws NumberFormatException.
        return Integer.parseInt(MeterRegister.getReadingLessDP(lastReadingValue));
    }

    public Date getReadingDate() {
        return readingDate == null ? readingDateOther : readingDate;
    }

    public String getReadingType() {
        return readingType;
    }

    public long getTimeSinceReading() {
        return timeSinceReading;
    }

    public void setReadingDate(Date readingDate) {
        this.readingDate = readingDate;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Implementation of Parcelable
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null date is written as -1, and the Parcel constructor turns -1 back into null. The
        // field order here must match that constructor.
        dest.writeLong(readingDateOther != null ? readingDateOther.getTime() : -1);
        dest.writeString(readingType);
        dest.writeLong(readingDate != null ? readingDate.getTime() : -1);
        dest.writeString(lastReadingValue);
        dest.writeString(lastReadingValueOther);
        dest.writeLong(timeSinceReading);
    }

    public static final Parcelable.Creator<MeterReading> CREATOR = new Parcelable.Creator<MeterReading>() {
        @Override
        public MeterReading createFromParcel(Parcel in) {
            return new MeterReading(in);
        }

        @Override
        public MeterReading[] newArray(int size) {
            return new MeterReading[size];
        }
    };

    public MeterReading(Parcel in) {
        long date = in.readLong();
        this.readingDateOther = date == -1 ? null : new Date(date);
        readingType = in.readString();
        date = in.readLong();
        this.readingDate = date == -1 ? null : new Date(date);
        lastReadingValue = in.readString();
        lastReadingValueOther = in.readString();
        timeSinceReading = in.readLong();
    }
}
