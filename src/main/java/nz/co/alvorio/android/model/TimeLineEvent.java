/*
 * Models one timeline event filled by Gson, plus loading and expanded view flags that also travel
 * through parcels. Equality and hash code use only consumer id, type, date and title, so events
 * that differ only in other fields compare equal. getSectionDescription groups events by month and
 * year, and getMultilineDescription joins the description lines. writeToParcel and the Parcel
 * constructor must keep the same field order, with -1 standing for a null date.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.constants.DateUtils2;

import com.google.gson.annotations.SerializedName;

public class TimeLineEvent extends BaseModel {

    @SerializedName("event_object_id") public final int id;
    @SerializedName("txn_id") public final int txnId;
    @SerializedName("consumer_id") public final int consumerId;
    @SerializedName("cause_type") public final String causeType;
    @SerializedName("cause_id") public final int causeId;
    @SerializedName("occurred_at") public final Date date;
    @SerializedName("iso8601_read_at") public final Date readAt;
    @SerializedName("type") public final String type;
    /**
     * Kept private and exposed only as a Destination through getDestination.
     */
    @SerializedName("app_destination") private final int appDestination;
    @SerializedName("title") public final String title;
    /**
     * Not final so that getEventDescription can replace a null array with an empty one.
     */
    @SerializedName("description") private String[] description;
    @SerializedName("rich_description") public final String richDescription;

    private boolean isLoading = false;
    /**
     * Left null until isExpanded creates it, so callers should read it only through that method.
     */
    private AtomicBoolean expanded;

    public TimeLineEvent(int id, int txnId, int consumerId, String causeType,
                         int causeId, final Date date, final Date readAt, final String type,
                         final int appDestination, final String title, final String[] description,
                         final String richDescription) {
        this.id = id;
        this.txnId = txnId;
        this.consumerId = consumerId;
        this.causeType = causeType;
        this.causeId = causeId;
        this.date = date;
        this.readAt = readAt;
        this.type = type;
        this.appDestination = appDestination;
        this.title = title;
        this.description = description;
        this.richDescription = richDescription;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof TimeLineEvent) {
            final TimeLineEvent event = (TimeLineEvent) other;
            // Type, date and title must be non-null on this instance here, or the equals calls
            // throw NullPointerException.
            return this.consumerId == event.consumerId &&
                    this.type.equals(event.type) && this.date.equals(event.date) &&
                    this.title.equals(event.title);
        }
        // Objects that are not TimeLineEvent fall through to the superclass equals.
        return super.equals(other);
    }

    @Override
    public int hashCode() {
        // Folds the same four fields as equals using the 31 multiplier; for example consumerId 5
        // with the other three null gives 5, 155, 4805 and then 148955.
        int result = consumerId;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    public Destination getDestination() {
        // The stored destination id is converted on every call rather than cached.
        return DestinationUtils.buildDestinationFromDestinationId(appDestination);
    }

    public String[] getEventDescription() {
        // Stores the empty array so later calls return the same instance and never null; callers
        // get the stored array itself, so editing it changes this event.
        if (description == null) {
            description = new String[0];
        }
        return description;
    }

    public String getMultilineDescription() {
        final StringBuilder sb = new StringBuilder();
        final String[] description = getEventDescription();
        // Newlines go only between lines: ["Paid", "Thanks"] gives "Paid\nThanks", and an empty
        // array gives "".
        for (int i = 0; i < description.length; i++) {
            final String line = description[i];
            sb.append(line);
            if (i < description.length - 1) {
                sb.append("\n");
            }
        }

        return sb.toString();
    }

    public String getRichDescription()
    { return richDescription; }

    public String getSectionDescription() {
        final String sectionDescription;
        // alerts and undated events are grouped under the current date
        if (date == null || type.equals("alert")) {
            // Formats the moment of the call, so these events move to a new section once the month
            // changes.
            sectionDescription = DateUtils2.formatMonthYear(new Date());
        }
        else {
            sectionDescription = DateUtils2.formatMonthYear(date);
        }

        return sectionDescription;
    }

    /**
     * Returns the shared mutable flag so a view can toggle it in place; there is no separate
     * setter.
     */
    public AtomicBoolean isExpanded() {
        if (expanded == null) {
            expanded = new AtomicBoolean(false);
        }
        return expanded;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isRead() {
        // An event counts as read exactly when it has a read time.
        return this.readAt != null;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    // Parcelable =======================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.txnId);
        dest.writeInt(this.consumerId);
        dest.writeString(this.causeType);
        dest.writeInt(this.causeId);
        // -1 stands for a null date here and in the next line, and the Parcel constructor maps it
        // back.
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeLong(this.readAt != null ? this.readAt.getTime() : -1);
        dest.writeString(this.type);
        dest.writeInt(this.appDestination);
        dest.writeString(this.title);
        dest.writeStringArray(this.description);
        dest.writeByte(this.isLoading ? (byte) 1 : (byte) 0);
        dest.writeString(this.richDescription);
        // Goes through isExpanded so that a flag never created is written as false instead of
        // failing on null.
        dest.writeByte(isExpanded().get() ? (byte) 1 : (byte) 0);
    }

    public static final Creator<TimeLineEvent> CREATOR = new Creator<TimeLineEvent>() {
        @Override
        public TimeLineEvent createFromParcel(Parcel source) {
            return new TimeLineEvent(source);
        }

        @Override
        public TimeLineEvent[] newArray(int size) {
            return new TimeLineEvent[size];
        }
    };

    public TimeLineEvent(Parcel in) {
        this.id = in.readInt();
        this.txnId = in.readInt();
        this.consumerId = in.readInt();
        this.causeType = in.readString();
        this.causeId = in.readInt();
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        long tmpReadAt = in.readLong();
        this.readAt = tmpReadAt == -1 ? null : new Date(tmpReadAt);
        this.type = in.readString();
        this.appDestination = in.readInt();
        this.title = in.readString();
        // A null array written by writeStringArray comes back as null, and getEventDescription
        // later turns it into an empty array.
        this.description = in.createStringArray();
        this.isLoading = in.readByte() != 0;
        this.richDescription = in.readString();
        // Created eagerly here, so an unparcelled event never needs the lazy path in isExpanded.
        this.expanded = new AtomicBoolean(in.readByte() != 0);
    }
}
