/*
 * Holds one day of usage (cost, units, usage period and annotations) plus client-side flags for
 * padded placeholder days and download state. Equality, hashing and ordering use the date alone,
 * so two entries on the same date are treated as the same day whatever their figures, and lists
 * sorted by date can be searched with binarySearchByDate. The Parcel constructor reads fields in
 * the order writeToParcel writes them.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DailyUsage implements Parcelable, Comparable<DailyUsage> {

    public static final Parcelable.Creator<DailyUsage> CREATOR = new Parcelable.Creator<DailyUsage>() {
        @Override
        public DailyUsage createFromParcel(Parcel source) {
            return new DailyUsage(source);
        }

        @Override
        public DailyUsage[] newArray(int size) {
            return new DailyUsage[size];
        }
    };
    @com.google.gson.annotations.SerializedName("price")
    private float cost;

    @com.google.gson.annotations.SerializedName("date")
    private Date date;

    @com.google.gson.annotations.SerializedName("units")
    private float units;

    private int usagePeriod;

    private List<Annotation> annotations = new ArrayList<>();


    public void addAnnotation(Annotation annotation) {
        annotations.add(annotation);
    }

    public void clearAnnotations() {
        annotations.clear();
    }

    // Marks a padded placeholder day rather than one holding genuine usage data.
    private boolean isPaddedDay = false;

    private boolean isDownloaded = false;
    /**
     * Not written to the Parcel, so an unparceled copy always starts with this false.
     */
    public boolean isDownloading = false;

    public DailyUsage() {
    }

    /**
     * The list must already be sorted by ascending date; a search key carrying only the date is
     * enough because compareTo looks at nothing else. The result is the index of a matching day,
     * or -(insertion point) - 1 when no day has that date, e.g. -1 when the date precedes every
     * entry.
     */
    public static int binarySearchByDate(List<DailyUsage> days, Date date) {
        DailyUsage dailyUsageSearchKey = new DailyUsage();
        dailyUsageSearchKey.setDate(date);
        return Collections.binarySearch(days, dailyUsageSearchKey);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DailyUsage)) return false;

        DailyUsage usage = (DailyUsage) o;

        // Two days are equal when both dates are null or the dates are equal, matching hashCode.
        return !(date != null ? !date.equals(usage.date) : usage.date != null);

    }

    @Override
    public int hashCode() {
        return date != null ? date.hashCode() : 0;
    }

    public List<Annotation> getAnnotations() {
        return annotations;
    }

    public float getCost() {
        return cost;
    }

    public Date getDate() {
        return date;
    }

    public float getUnits() {
        return units;
    }

    public int getUsagePeriod() {
        return usagePeriod;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public boolean isPaddedDay() {
        return isPaddedDay;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public void setIsPaddedDay(boolean isPaddedDay) {
        this.isPaddedDay = isPaddedDay;
    }

    public void setUnits(float units) {
        this.units = units;
    }

    public void setUsagePeriod(int usagePeriod) {
        this.usagePeriod = usagePeriod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.cost);
        // A null date is written as -1 and the Parcel constructor turns -1 back into null.
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeFloat(this.units);
        dest.writeInt(this.usagePeriod);
        dest.writeTypedList(this.annotations);
        dest.writeByte((byte) (isPaddedDay ? 1 : 0));
        dest.writeByte((byte) (isDownloaded ? 1 : 0));
    }

    @Override
    public int compareTo(DailyUsage anotherDailyUsage) {
        // Both dates must be non-null, since the comparison calls compareTo on this date and
        // passes the other one in.
        return this.date.compareTo(anotherDailyUsage.getDate());
    }

    public DailyUsage(Parcel in) {
        this.cost = in.readFloat();
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.units = in.readFloat();
        this.usagePeriod = in.readInt();
        this.annotations = in.createTypedArrayList(Annotation.CREATOR);
        this.isPaddedDay = in.readByte() != 0;
        this.isDownloaded = in.readByte() != 0;
    }
}
