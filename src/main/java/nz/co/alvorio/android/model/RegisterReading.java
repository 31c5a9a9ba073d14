/*
 * Holds one timestamped set of readings, filled by Gson from the read_at and readings keys, and
 * carries it across Android parcels. writeToParcel and the Parcel constructor must keep the same
 * field order: the time as a long, then the typed list, which is rebuilt through Reading.CREATOR.
 * Instances sort by read time.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RegisterReading extends BaseModel implements Comparable<RegisterReading>
{
    @SerializedName("read_at") private Date readTime;
    @SerializedName("readings") private List<Reading> readings;

    public RegisterReading(Date readTime, List<Reading> readings)
    {
        this.readTime = readTime;
        this.readings = readings;
    }

    public Date getReadTime() { return readTime; }

    public List<Reading> getReadings() { return readings; }

    // parcelable implementation methods ===================================  //
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // -1 marks a missing read time
        dest.writeLong(readTime != null ? readTime.getTime() : -1);
        dest.writeTypedList(readings);
    }

    @Override
    public int compareTo(RegisterReading another)
    {
        // A null read time on either side makes this throw NullPointerException, so sorting needs
        // every element to have a time.
        return readTime.compareTo(another.getReadTime());
    }

    public static final Creator<RegisterReading> CREATOR = new Creator<RegisterReading>()
    {
        @Override
        public RegisterReading createFromParcel(Parcel source) { return new RegisterReading(source); }

        @Override
        public RegisterReading[] newArray(int size) { return new RegisterReading[size]; }
    };

    public RegisterReading(Parcel in)
    {
        long tmpReadTime = in.readLong();
        // Undo the sentinel from writeToParcel so that a missing time comes back from the parcel
        // as null.
        this.readTime = tmpReadTime == -1 ? null : new Date(tmpReadTime);
        this.readings = in.createTypedArrayList(Reading.CREATOR);
    }
}
