/*
 * Describes one property of an account, with its identity, address, utility and meter kind,
 * status, dates and meter registers, as Gson reads it from JSON, and passes those fields through a
 * Parcel. Usage lists and billing periods start as null and are attached afterwards through
 * setters; lookups on them (daily usage by date, annotation by id, half hour usage by day) return
 * null or -1 until then. Status checks compare the status strings against the STATUS_ constants,
 * and two properties are equal exactly when their consumer ids match.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A property (installation control point) of an account. Usage, half hour data and billing
 * periods are loaded later and kept on the property; they are not written to a parcel.
 */
public class Property extends BaseModel implements SimplePropertyIdentifier {
    /**
     * Status values are matched with equals against the status string, so the match is exact and
     * case-sensitive, and a null status matches none of them.
     */
    public static final String STATUS_ACTIVE = "active";
    public static final String STATUS_INBOUND = "inbound";
    public static final String STATUS_OUTBOUND = "outbound";
    public static final String STATUS_ARCHIVED = "archived";
    public static final String STATUS_DETAIL_AWAITING_MOVE_OUT_DATE = "awaiting_move_out_date";

    public static final Parcelable.Creator<Property> CREATOR = new Parcelable.Creator<Property>() {
        @Override
        public Property createFromParcel(Parcel source) {
            return new Property(source);
        }

        @Override
        public Property[] newArray(int size) {
            return new Property[size];
        }
    };

    /**
     * Postal address; constructed is the address as one line.
     */
    public static class Address {
        @SerializedName("constructed")
        public final String constructed;

        public Address(String constructed) {
            this.constructed = constructed;
        }
    }

    /**
     * The consumer id is the property's identity: equals and hashCode use it alone, so two
     * instances with different names or statuses but one consumer id count as the same property in
     * sets and maps.
     */
    @SerializedName("consumer_id")
    private final int consumerId;
    @SerializedName("name")
    private final String name;
    @SerializedName("address")
    public final Address address;
    @SerializedName("utility_type")
    private final String utilityType;
    @SerializedName("status")
    private final String status;
    @SerializedName("status_detail")
    private final String statusDetail;
    @SerializedName("meter_type")
    private final String meterType;
    @SerializedName("smart_meter")
    public final boolean isSmartMeter;
    @SerializedName("automatic_reading")
    private final boolean automaticReading;
    @SerializedName("feed_in")
    private final boolean feedIn;
    @SerializedName("full_tou_pricing")
    private final boolean fullTouPricing;
    @SerializedName("start_date")
    private Date startDate;
    @SerializedName("move_out_date")
    private final Date moveOutDate;
    @SerializedName("registers")
    private final List<MeterRegister> registers;

    /**
     * The loaded data below starts as null and is filled only through its setters; each method
     * that reads it checks for null first, except the plain getters, which hand back null as is.
     */
    private PeriodList billingPeriods;
    private List<DailyUsage> dailyUsages;
    private List<HalfHourUsage> halfHourUsages;
    private List<HalfHourUsage> halfHourUsagesSolar;
    /**
     * False until a caller sets it; nothing in this class reads or sets it except its getter and
     * setter.
     */
    private boolean annotationsLoaded;

    public Property(int consumerId, String name, Address address, String utilityType, String status, String statusDetail, String meterType, boolean isSmartMeter, boolean automaticReading, boolean feedIn, boolean fullTouPricing, Date startDate, Date moveOutDate, List<MeterRegister> registers) {
        this.consumerId = consumerId;
        this.name = name;
        this.address = address;
        this.utilityType = utilityType;
        this.status = status;
        this.statusDetail = statusDetail;
        this.meterType = meterType;
        this.isSmartMeter = isSmartMeter;
        this.automaticReading = automaticReading;
        this.feedIn = feedIn;
        this.fullTouPricing = fullTouPricing;
        this.startDate = startDate;
        this.moveOutDate = moveOutDate;
        this.registers = registers;
    }

    /**
     * Scans every loaded day's annotations in list order and returns the first with the id, so
     * with duplicate ids the earliest day in the list wins; null when daily usages are not loaded
     * or no id matches.
     */
    public Annotation findAnnotationById(int annotationId) {
        if (dailyUsages != null) {
            for (DailyUsage dailyUsage : dailyUsages) {
                for (Annotation annotation : dailyUsage.getAnnotations()) {
                    if (annotation.getId() == annotationId) {
                        return annotation;
                    }
                }
            }
        }
        return null;
    }

    public DailyUsage findDailyUsage(Date date) {
        if (dailyUsages == null) {
            return null;
        }
        // A negative index from the search means no day matched, which becomes null.
        int index = DailyUsage.binarySearchByDate(dailyUsages, date);
        return index >= 0 ? dailyUsages.get(index) : null;
    }

    public PeriodList getBillingPeriods() {
        return billingPeriods;
    }

    public int getConsumerId() {
        return consumerId;
    }

    public List<DailyUsage> getDailyUsages() {
        return dailyUsages;
    }

    public MeterRegister getFirstMeterRegister() {
        // Null both when the list is missing and when it is empty, so callers need only one check.
        return registers == null || registers.isEmpty() ? null : registers.get(0);
    }

    public List<HalfHourUsage> getHalfHourUsages() {
        return halfHourUsages;
    }

    public List<HalfHourUsage> getHalfHourUsagesSolar() {
        return halfHourUsagesSolar;
    }

    public String getMeterType() {
        return meterType;
    }

    public String getName() {
        return name;
    }

    public List<MeterRegister> getRegisters() {
        // A missing list yields a fresh empty list on each call, so adding to that result does not
        // change the property.
        return registers != null ? registers : new ArrayList<MeterRegister>();
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String getUtilityType() {
        return utilityType;
    }

    /**
     * Whether the property's usage days take annotations (a smart meter's); the daily usage load
     * goes on to fetch them only then.
     */
    public boolean hasAnnotations() {
        return isSmartMeter;
    }

    public boolean hasAutomaticReading() {
        return automaticReading;
    }

    public boolean hasFeedIn() {
        return feedIn;
    }

    /**
     * Index of the half hour usage of the given day, or -1 when none is loaded for it.
     */
    public int indexOfHalfHour(Date date) {
        if (halfHourUsages == null || date == null) {
            return -1;
        }
        // Days are compared by year and day of year in the default time zone, so any time on the
        // same calendar day matches; for example 10:00 and 23:30 on one date both find the same
        // entry. The first match in list order is returned.
        java.util.Calendar wanted = java.util.Calendar.getInstance();
        wanted.setTime(date);
        java.util.Calendar day = java.util.Calendar.getInstance();
        for (int i = 0; i < halfHourUsages.size(); i++) {
            day.setTime(halfHourUsages.get(i).getUsageDate());
            if (day.get(java.util.Calendar.YEAR) == wanted.get(java.util.Calendar.YEAR)
                    && day.get(java.util.Calendar.DAY_OF_YEAR) == wanted.get(java.util.Calendar.DAY_OF_YEAR)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isActive() {
        // Inbound and outbound properties count as active alongside the plain active status;
        // archived or any other status does not.
        return STATUS_ACTIVE.equals(status) || isInbound() || isOutbound();
    }

    public boolean isAfterMoveOutDate() {
        // Compared with the current time at each call; a null move-out date is never passed, and
        // the exact moment itself is not yet after it.
        return moveOutDate != null && new Date().after(moveOutDate);
    }

    public boolean isAnnotationsLoaded() {
        return annotationsLoaded;
    }

    public boolean isArchived() {
        return STATUS_ARCHIVED.equals(status);
    }

    public boolean isFeedInAndUserHasSmartMeter() {
        return feedIn && isSmartMeter;
    }

    public boolean isFullTouPricing() {
        return fullTouPricing;
    }

    public boolean isInbound() {
        return STATUS_INBOUND.equals(status);
    }

    public boolean isOpen() {
        // Open means only not archived, so a null or unknown status counts as open, and an inbound
        // property is both open and active.
        return !isArchived();
    }

    public boolean isOutbound() {
        return STATUS_OUTBOUND.equals(status);
    }

    public boolean isSmartMeter() {
        return isSmartMeter;
    }

    public boolean isStatusDetailAwaitingMoveOutDate() {
        return STATUS_DETAIL_AWAITING_MOVE_OUT_DATE.equals(statusDetail);
    }

    public void setAnnotationsLoaded(boolean annotationsLoaded) {
        this.annotationsLoaded = annotationsLoaded;
    }

    public void setBillingPeriods(PeriodList billingPeriods) {
        this.billingPeriods = billingPeriods;
    }

    public void setDailyUsages(List<DailyUsage> dailyUsages) {
        this.dailyUsages = dailyUsages;
    }

    public void setHalfHourUsages(List<HalfHourUsage> halfHourUsages) {
        this.halfHourUsages = halfHourUsages;
    }

    public void setHalfHourUsagesSolar(List<HalfHourUsage> halfHourUsagesSolar) {
        this.halfHourUsagesSolar = halfHourUsagesSolar;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Property && ((Property) o).consumerId == consumerId;
    }

    @Override
    public int hashCode() {
        return consumerId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(consumerId);
        dest.writeString(name);
        // Only the one-line address goes into the parcel; a null address, and an address whose
        // constructed text is null, both read back as a null address.
        dest.writeString(address != null ? address.constructed : null);
        dest.writeString(utilityType);
        dest.writeString(status);
        dest.writeString(statusDetail);
        dest.writeString(meterType);
        dest.writeInt(isSmartMeter ? 1 : 0);
        dest.writeInt(automaticReading ? 1 : 0);
        dest.writeInt(feedIn ? 1 : 0);
        dest.writeInt(fullTouPricing ? 1 : 0);
        // Dates are written as epoch milliseconds, with -1 standing for null.
        dest.writeLong(startDate != null ? startDate.getTime() : -1);
        dest.writeLong(moveOutDate != null ? moveOutDate.getTime() : -1);
        // writeTypedList records the list size, or -1 for null, and createTypedArrayList in the
        // Parcel constructor gives the matching null back.
        dest.writeTypedList(registers);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; annotationsLoaded is left
     * false along with the unloaded data.
     */
    public Property(Parcel in) {
        consumerId = in.readInt();
        name = in.readString();
        String constructed = in.readString();
        address = constructed != null ? new Address(constructed) : null;
        utilityType = in.readString();
        status = in.readString();
        statusDetail = in.readString();
        meterType = in.readString();
        isSmartMeter = in.readInt() == 1;
        automaticReading = in.readInt() == 1;
        feedIn = in.readInt() == 1;
        fullTouPricing = in.readInt() == 1;
        long start = in.readLong();
        startDate = start == -1 ? null : new Date(start);
        long moveOut = in.readLong();
        moveOutDate = moveOut == -1 ? null : new Date(moveOut);
        registers = in.createTypedArrayList(MeterRegister.CREATOR);
    }
}
