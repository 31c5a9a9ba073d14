/*
 * Describes one billing period of an account, filled by Gson from JSON keys such as period_id and
 * passed between Android components as a Parcelable. The status string is compared with three
 * constants to classify the period, and isOpen treats every status other than "closed", null
 * included, as open. findMatchingPeriodLastYear walks a PeriodList to find the period that covered
 * the same instant one calendar year earlier. writeToParcel and the Parcel constructor must write
 * and read the fields in exactly the same order and types, with dates carried as epoch
 * milliseconds and -1 standing for null.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A billing period (account review) of an account. Costs are in dollars; status is
 * "closed", "current" or "future".
 */
public class BillingPeriod extends BaseModel {
    /**
     * Android uses this static field to rebuild instances; createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<BillingPeriod> CREATOR = new Parcelable.Creator<BillingPeriod>() {
        @Override
        public BillingPeriod createFromParcel(Parcel source) {
            return new BillingPeriod(source);
        }

        @Override
        public BillingPeriod[] newArray(int size) {
            return new BillingPeriod[size];
        }
    };

    @SerializedName("period_id")
    private int periodId;
    @SerializedName("billing_id")
    private String billingId;
    @SerializedName("billing_type")
    private String billingType;
    /**
     * Matched by isClosed, isCurrent and isFuture against the STATUS_ constants; a value that
     * matches none of them makes all three false and isOpen true.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("name")
    public String name;
    @SerializedName("consumer_id")
    private int consumerId;
    /**
     * getDateString needs both dates to be non-null, while findMatchingPeriodLastYear returns null
     * for a null start date.
     */
    @SerializedName("start_date")
    private Date startDate;
    @SerializedName("end_date")
    private Date endDate;
    @SerializedName("total_value")
    private float totalValue;
    @SerializedName("units_used_value")
    private float unitsUsedValue;
    @SerializedName("covered_cost")
    private float coveredCost;
    @SerializedName("covered_days")
    private int coveredDays;
    @SerializedName("utility_cost")
    private float utilityCost;
    @SerializedName("covered_utility_cost")
    private float coveredUtilityCost;
    @SerializedName("used_so_far_utility_cost")
    private float usedSoFarUtilityCost;
    @SerializedName("shopper_dollar_balance")
    private float shopperDollarBalance;
    @SerializedName("utility_dollar_balance")
    private float utilityDollarBalance;
    @SerializedName("premium_ratio")
    private float premiumRatio;
    @SerializedName("average_price_per_day")
    public double averagePricePerDay;
    @SerializedName("average_units_per_day")
    public double averageUnitsPerDay;
    @SerializedName("day_balance")
    public float dayBalance;
    @SerializedName("total_units")
    public int totalUnits;
    @SerializedName("auto_purchase_pending")
    private boolean autoPurchasePending;
    @SerializedName("vanilla_customer")
    private boolean vanillaCustomer;
    /**
     * May be null or empty, and hasPowerpacks treats both as having none; writeTypedList keeps a
     * null list null across the parcel.
     */
    @SerializedName("powerpacks")
    public List<Powerpack> powerpacks;
    /**
     * Meter register readings of a period read by hand; absent for smart meter periods.
     */
    @SerializedName("register_readings")
    public List<RegisterReading> registerReadings;

    /**
     * Sets every field except registerReadings, which stays null unless Gson or the Parcel
     * constructor fills it.
     */
    public BillingPeriod(int periodId, String billingId, String billingType, String status, String name, int consumerId, Date startDate, Date endDate, float totalValue, float unitsUsedValue, float coveredCost, int coveredDays, float utilityCost, float coveredUtilityCost, float usedSoFarUtilityCost, float shopperDollarBalance, float utilityDollarBalance, float premiumRatio, double averagePricePerDay, double averageUnitsPerDay, float dayBalance, int totalUnits, boolean autoPurchasePending, boolean vanillaCustomer, List<Powerpack> powerpacks) {
        this.periodId = periodId;
        this.billingId = billingId;
        this.billingType = billingType;
        this.status = status;
        this.name = name;
        this.consumerId = consumerId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.totalValue = totalValue;
        this.unitsUsedValue = unitsUsedValue;
        this.coveredCost = coveredCost;
        this.coveredDays = coveredDays;
        this.utilityCost = utilityCost;
        this.coveredUtilityCost = coveredUtilityCost;
        this.usedSoFarUtilityCost = usedSoFarUtilityCost;
        this.shopperDollarBalance = shopperDollarBalance;
        this.utilityDollarBalance = utilityDollarBalance;
        this.premiumRatio = premiumRatio;
        this.averagePricePerDay = averagePricePerDay;
        this.averageUnitsPerDay = averageUnitsPerDay;
        this.dayBalance = dayBalance;
        this.totalUnits = totalUnits;
        this.autoPurchasePending = autoPurchasePending;
        this.vanillaCustomer = vanillaCustomer;
        this.powerpacks = powerpacks;
    }

    public int getPeriodId() {
        return periodId;
    }

    public String getBillingId() {
        return billingId;
    }

    public String getBillingType() {
        return billingType;
    }

    public int getConsumerId() {
        return consumerId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public float getTotalValue() {
        return totalValue;
    }

    public float getUnitsUsedValue() {
        return unitsUsedValue;
    }

    public float getCoveredCost() {
        return coveredCost;
    }

    public int getCoveredDays() {
        return coveredDays;
    }

    public float getUtilityCost() {
        return utilityCost;
    }

    public float getCoveredUtilityCost() {
        return coveredUtilityCost;
    }

    public float getUsedSoFarUtilityCost() {
        return usedSoFarUtilityCost;
    }

    public float getShopperDollarBalance() {
        return shopperDollarBalance;
    }

    public float getUtilityDollarBalance() {
        return utilityDollarBalance;
    }

    public float getPremiumRatio() {
        return premiumRatio;
    }

    public boolean isAutoPurchasePending() {
        return autoPurchasePending;
    }

    public boolean isVanillaCustomer() {
        return vanillaCustomer;
    }

    /**
     * Setters exist only for the dates and the cost and balance figures; periodId, status and
     * consumerId have no setter and keep their constructed values.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setTotalValue(float totalValue) {
        this.totalValue = totalValue;
    }

    public void setUnitsUsedValue(float unitsUsedValue) {
        this.unitsUsedValue = unitsUsedValue;
    }

    public void setCoveredCost(float coveredCost) {
        this.coveredCost = coveredCost;
    }

    public void setCoveredDays(int coveredDays) {
        this.coveredDays = coveredDays;
    }

    public void setUtilityCost(float utilityCost) {
        this.utilityCost = utilityCost;
    }

    public void setCoveredUtilityCost(float coveredUtilityCost) {
        this.coveredUtilityCost = coveredUtilityCost;
    }

    public void setUsedSoFarUtilityCost(float usedSoFarUtilityCost) {
        this.usedSoFarUtilityCost = usedSoFarUtilityCost;
    }

    public void setShopperDollarBalance(float shopperDollarBalance) {
        this.shopperDollarBalance = shopperDollarBalance;
    }

    public void setUtilityDollarBalance(float utilityDollarBalance) {
        this.utilityDollarBalance = utilityDollarBalance;
    }

    /**
     * The exact lower-case values that status must equal; equals is called on the constant, so a
     * null status compares false without throwing.
     */
    public static final String STATUS_CLOSED = "closed";
    public static final String STATUS_CURRENT = "current";
    public static final String STATUS_FUTURE = "future";

    /**
     * The period as "d MMM - d MMM yyyy", e.g. "1 Mar - 31 Mar 2020".
     */
    public String getDateString() {
        // The formatters are local, so concurrent calls share no SimpleDateFormat state; the
        // default locale sets the month abbreviations, for example "Mar" in English.
        SimpleDateFormat dayMonth = new SimpleDateFormat("d MMM", Locale.getDefault());
        SimpleDateFormat dayMonthYear = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        // Only the end date shows a year, so a period running across New Year prints as, for
        // example, "15 Dec - 14 Jan 2021", with the start year left implicit.
        return dayMonth.format(startDate) + " - " + dayMonthYear.format(endDate);
    }

    public List<RegisterReading> getRegisterReadings() {
        return registerReadings;
    }

    public boolean hasPowerpacks() {
        // A null list and an empty list both give false.
        return powerpacks != null && !powerpacks.isEmpty();
    }

    public boolean isClosed() {
        return STATUS_CLOSED.equals(status);
    }

    public boolean isCurrent() {
        return STATUS_CURRENT.equals(status);
    }

    public boolean isFuture() {
        return STATUS_FUTURE.equals(status);
    }

    /**
     * Defined as the negation of isClosed, so current, future, unrecognised and null statuses all
     * count as open.
     */
    public boolean isOpen() {
        return !isClosed();
    }

    /**
     * The period of the list that holds the date one year before this period's start; with several
     * properties it must also be of this period's property (consumer id). Null when none does.
     */
    public BillingPeriod findMatchingPeriodLastYear(PeriodList periods, boolean multiProperty) {
        // A null list or a missing start date gives null rather than an exception.
        if (periods == null || startDate == null) {
            return null;
        }
        // Calendar works in the default time zone and subtracts one calendar year, clamping the
        // day to the shorter month: a start of 29 Feb 2020 becomes 28 Feb 2019.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.YEAR, -1);
        Date lastYear = calendar.getTime();
        for (BillingPeriod period : periods) {
            // Skips this very object, compared by reference rather than equality, and any period
            // lacking a start or an end, because the range test below needs both.
            if (period == this || period.getStartDate() == null || period.getEndDate() == null) {
                continue;
            }
            // The consumer id is compared only when multiProperty is set; otherwise a period of
            // another property can match.
            if (multiProperty && period.getConsumerId() != consumerId) {
                continue;
            }
            // Both bounds are inclusive and compare full instants, so the time of day counts: a
            // start of 1 Mar 2021 gives 1 Mar 2020, which the period 1 Mar 2020 to 31 Mar 2020
            // contains. The first match in list order is returned, so of two overlapping periods
            // the earlier one in the list wins.
            if (period.getStartDate().compareTo(lastYear) <= 0 && period.getEndDate().compareTo(lastYear) >= 0) {
                return period;
            }
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order and types here must mirror the Parcel constructor exactly; adding,
        // removing or moving a write without the matching read shifts every value read after it.
        dest.writeInt(periodId);
        dest.writeString(billingId);
        dest.writeString(billingType);
        dest.writeString(status);
        dest.writeString(name);
        dest.writeInt(consumerId);
        // A null date is written as -1, so a real Date of exactly -1 ms, one millisecond before
        // the epoch, would also come back as null.
        dest.writeLong(startDate != null ? startDate.getTime() : -1);
        dest.writeLong(endDate != null ? endDate.getTime() : -1);
        dest.writeFloat(totalValue);
        dest.writeFloat(unitsUsedValue);
        dest.writeFloat(coveredCost);
        dest.writeInt(coveredDays);
        dest.writeFloat(utilityCost);
        dest.writeFloat(coveredUtilityCost);
        dest.writeFloat(usedSoFarUtilityCost);
        dest.writeFloat(shopperDollarBalance);
        dest.writeFloat(utilityDollarBalance);
        dest.writeFloat(premiumRatio);
        dest.writeDouble(averagePricePerDay);
        dest.writeDouble(averageUnitsPerDay);
        dest.writeFloat(dayBalance);
        dest.writeInt(totalUnits);
        // Booleans travel as the ints 1 and 0, and the reader treats only 1 as true.
        dest.writeInt(autoPurchasePending ? 1 : 0);
        dest.writeInt(vanillaCustomer ? 1 : 0);
        // writeTypedList needs Powerpack to be Parcelable and writes no class names, so the reader
        // must supply Powerpack.CREATOR; writeList on the next line needs elements that Parcel can
        // write and is read back with RegisterReading's class loader.
        dest.writeTypedList(powerpacks);
        dest.writeList(registerReadings);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; CREATOR calls this
     * constructor.
     */
    public BillingPeriod(Parcel in) {
        periodId = in.readInt();
        billingId = in.readString();
        billingType = in.readString();
        status = in.readString();
        name = in.readString();
        consumerId = in.readInt();
        startDate = readDate(in);
        endDate = readDate(in);
        totalValue = in.readFloat();
        unitsUsedValue = in.readFloat();
        coveredCost = in.readFloat();
        coveredDays = in.readInt();
        utilityCost = in.readFloat();
        coveredUtilityCost = in.readFloat();
        usedSoFarUtilityCost = in.readFloat();
        shopperDollarBalance = in.readFloat();
        utilityDollarBalance = in.readFloat();
        premiumRatio = in.readFloat();
        averagePricePerDay = in.readDouble();
        averageUnitsPerDay = in.readDouble();
        dayBalance = in.readFloat();
        totalUnits = in.readInt();
        autoPurchasePending = in.readInt() == 1;
        vanillaCustomer = in.readInt() == 1;
        powerpacks = in.createTypedArrayList(Powerpack.CREATOR);
        // readArrayList returns a raw ArrayList that is assigned without an element type check,
        // and a list written as null comes back as null.
        registerReadings = in.readArrayList(RegisterReading.class.getClassLoader());
    }

    /**
     * Reverses the -1 encoding that writeToParcel uses for startDate and endDate.
     */
    private static Date readDate(Parcel in) {
        long time = in.readLong();
        return time == -1 ? null : new Date(time);
    }
}
