/*
 * Holds a described span with an id, a category id, a start Date and end-date text, loaded by
 * Gson, plus a Category object, a usage period and an overlap flag that also have setters.
 * Instances sort by start date and travel between components as Parcelables, with the Parcel
 * constructor reading fields in exactly the order writeToParcel writes them.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

import app.core.constants.DateUtils2;
import app.analytics.AppUtilsKt;

public class Annotation extends BaseModel implements Comparable<Annotation> {
    public static final Parcelable.Creator<Annotation> CREATOR = new Parcelable.Creator<Annotation>() {
        @Override
        public Annotation createFromParcel(Parcel parcel) {
            return new Annotation(parcel);
        }

        @Override
        public Annotation[] newArray(int i) {
            return new Annotation[i];
        }
    };
    private Category category;
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("description")
    private String description;
    /**
     * Kept as raw text and turned into a Date only when getEndDate is called.
     */
    @SerializedName("ended_at")
    private String endDate;
    private boolean isOverlapping = false;
    @SerializedName("id")
    private int id;
    @SerializedName("started_at")
    private Date startDate;
    private int usagePeriod;

    public Category getCategory() {
        return this.category;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Parses the stored text on every call; null or empty text, or a ParseException from
     * DateUtils2.parseDateTime, all give null, the last after printing the stack trace.
     */
    public Date getEndDate() {
        if (!AppUtilsKt.isNullOrEmpty(this.endDate)) {
            try {
                return DateUtils2.parseDateTime(this.endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public int getId() {
        return this.id;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public int getUsagePeriod() {
        return this.usagePeriod;
    }

    public boolean isOverlapping() {
        return this.isOverlapping;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setIsOverlapping(boolean isOverlapping) {
        this.isOverlapping = isOverlapping;
    }

    public void setUsagePeriod(int usagePeriod) {
        this.usagePeriod = usagePeriod;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        Date date = this.startDate;
        // -1 stands for a missing start date and is mapped back to null on reading.
        parcel.writeLong(date != null ? date.getTime() : -1);
        parcel.writeString(this.endDate);
        parcel.writeInt(this.categoryId);
        parcel.writeString(this.description);
        parcel.writeParcelable(this.category, i);
        parcel.writeInt(this.usagePeriod);
        parcel.writeByte(this.isOverlapping ? (byte) 1 : 0);
    }

    @Override
    public int compareTo(Annotation annotation) {
        // Orders by start date; both this annotation and the other one need a non-null startDate,
        // or a NullPointerException is thrown.
        return getStartDate().compareTo(annotation.getStartDate());
    }

    public Annotation(Parcel parcel) {
        boolean overlapping = false;
        this.id = parcel.readInt();
        long readLong = parcel.readLong();
        this.startDate = readLong == -1 ? null : new Date(readLong);
        this.endDate = parcel.readString();
        this.categoryId = parcel.readInt();
        this.description = parcel.readString();
        // Category is read with its own class loader so the nested Parcelable class can be
        // resolved.
        this.category = (Category) parcel.readParcelable(Category.class.getClassLoader());
        this.usagePeriod = parcel.readInt();
        if (parcel.readByte() != (byte) 0) {
            overlapping = true;
        }
        this.isOverlapping = overlapping;
    }
}
