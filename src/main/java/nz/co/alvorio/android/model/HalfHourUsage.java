/*
 * Holds one day of half-hourly usage readings, a per-reading source array, the maximum source
 * count and an optional feed-in credit, filled by Gson or from a Parcel. For the Parcel,
 * writeToParcel packs each interval into a two-byte short and each source into one byte, and the
 * Parcel constructor unpacks them in the same order, so values must fit those widths to survive
 * the round trip.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
import java.util.Date;

public class HalfHourUsage extends BaseModel implements Parcelable {

    public static final Parcelable.Creator<HalfHourUsage> CREATOR = new Parcelable.Creator<HalfHourUsage>() {
        @Override
        public HalfHourUsage createFromParcel(Parcel source) {
            return new HalfHourUsage(source);
        }

        @Override
        public HalfHourUsage[] newArray(int size) {
            return new HalfHourUsage[size];
        }
    };
    @com.google.gson.annotations.SerializedName("date")
    private Date usageDate;

    @com.google.gson.annotations.SerializedName("usage")
    private int[] intervals;

    @com.google.gson.annotations.SerializedName("sources")
    private int[] sources;

    @com.google.gson.annotations.SerializedName("max_sources")
    private int maxSources;

    @com.google.gson.annotations.SerializedName("total_feed_in_credit")
    private Float credit;

    public HalfHourUsage(Parcel in) {
        long tmpDate = in.readLong();
        this.usageDate = tmpDate == -1 ? null : new Date(tmpDate);
        byte[] rawIntervals = in.createByteArray();
        // Each interval takes two bytes in big-endian order, the ByteBuffer default, so the byte
        // count halves to give the interval count.
        this.intervals = new int[rawIntervals.length / 2];
        ByteBuffer intervalsBuffer = ByteBuffer.wrap(rawIntervals);
        for (int i = 0; i < this.intervals.length; i++) {
            this.intervals[i] = (int) intervalsBuffer.getShort();
        }
        byte[] rawSources = in.createByteArray();
        // Each source was stored as one signed byte, so values from 128 to 255 come back negative;
        // for example 200 reads back as -56.
        this.sources = new int[rawSources.length];
        for (int i = 0; i < rawSources.length; i++) {
            this.sources[i] = (int) rawSources[i];
        }
        this.maxSources = in.readInt();
        // readValue restores a null credit as null, matching writeValue.
        this.credit = (Float) in.readValue(Float.class.getClassLoader());
    }

    public Float getCredit() {
        return credit;
    }

    public int[] getIntervals() {
        return intervals;
    }

    public int getMaxSources() {
        return maxSources;
    }

    public int[] getSources() {
        return sources;
    }

    public Date getUsageDate() {
        return usageDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // intervals and sources must be non-null here, since both lengths are read; a null date is
        // written as -1.
        dest.writeLong(usageDate != null ? usageDate.getTime() : -1);
        ByteBuffer intervalsBuffer = ByteBuffer.allocate(2 * intervals.length);
        for (int val : intervals) {
            // Values outside the short range wrap; for example 40000 is stored as -25536 and read
            // back as -25536.
            intervalsBuffer.putShort((short) val);
        }
        dest.writeByteArray(intervalsBuffer.array());
        byte[] sourcesBytes = new byte[sources.length];
        for (int i = 0; i < sources.length; i++) {
            sourcesBytes[i] = (byte) sources[i];
        }
        dest.writeByteArray(sourcesBytes);
        dest.writeInt(maxSources);
        dest.writeValue(credit);
    }
}
