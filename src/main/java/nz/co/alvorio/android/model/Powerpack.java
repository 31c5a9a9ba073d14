/*
 * Holds the name, price and start date of one powerpack as Gson reads them from JSON, and copies
 * them through a Parcel in the order name, price, start date.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A powerpack bought for a billing period.
 */
public class Powerpack extends BaseModel {
    public static final Parcelable.Creator<Powerpack> CREATOR = new Parcelable.Creator<Powerpack>() {
        @Override
        public Powerpack createFromParcel(Parcel source) {
            return new Powerpack(source);
        }

        @Override
        public Powerpack[] newArray(int size) {
            return new Powerpack[size];
        }
    };

    @SerializedName("name")
    public String name;
    @SerializedName("price")
    public float price;
    @SerializedName("start_date")
    public Date startDate;

    public Powerpack(String name, float price, Date startDate) {
        this.name = name;
        this.price = price;
        this.startDate = startDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeFloat(price);
        // A null start date is written as the time -1, which readDate turns back into null.
        dest.writeLong(startDate != null ? startDate.getTime() : -1);
    }

    public Powerpack(Parcel in) {
        name = in.readString();
        price = in.readFloat();
        startDate = readDate(in);
    }

    /**
     * Reads the long that writeToParcel wrote for the date and treats -1 as no date; any other
     * value, for example 0, becomes that many milliseconds after the epoch.
     */
    private static Date readDate(Parcel in) {
        long time = in.readLong();
        return time == -1 ? null : new Date(time);
    }
}
