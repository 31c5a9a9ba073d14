/*
 * One register on a meter: its number, dial count, estimated reading, last reading and display
 * fields, filled from JSON or a Parcel. Readings are strings that are cut at the decimal point,
 * parsed to ints and left-padded with zeros to the dial count for display. visibleMeters filters
 * out hidden registers, and a hidden register refuses to give an estimate. clone gives a copy with
 * its own MeterReading.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class MeterRegister extends BaseModel {
    /** nullable */
    @SerializedName("description")
    private String description;
    @SerializedName("type")
    private final String name;
    @SerializedName("number")
    public final String registerNumber;
    @SerializedName("dials")
    public final int numDials;
    @SerializedName("estimated_reading")
    public String estimatedReadingValue;
    /**
     * Changed through setHidden. When it is true, getEstimatedReadingAsInt refuses to run and
     * visibleMeters drops the register.
     */
    @SerializedName("hidden")
    private boolean hidden;
    @SerializedName("used_for")
    private String usedFor;
    @SerializedName("register_units")
    private String registerUnits;
    @SerializedName("billing_unit")
    private String billingUnit;
    @SerializedName("last_reading")
    private final MeterReading lastReading;

    public MeterRegister(String registerNumber, String description, String name, int numDials, boolean hidden, String estimatedReadingValue, MeterReading lastReading, String registerUnits, String billingUnit) {
        this.registerNumber = registerNumber;
        this.description = description;
        this.name = name;
        this.numDials = numDials;
        this.hidden = hidden;
        this.estimatedReadingValue = estimatedReadingValue;
        this.lastReading = lastReading;
        this.registerUnits = registerUnits;
        this.billingUnit = billingUnit;
    }

    /**
     * Left-pads with zeros up to numDials characters; for example, 5 dials and 123 give "00123". A
     * value that is already as long or longer is returned unchanged, never cut.
     */
    private String getFormattedValue(int readingIntValue) {
        String valueStr = String.valueOf(readingIntValue);
        int len = valueStr.length();
        /** How many zeros I should prefix */
        int numberToPrefix = this.numDials - len;
        for (int i = 0; i < numberToPrefix; ++i) {
            valueStr = "0" + valueStr;
        }
        return valueStr;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Getters and Setters
    ///////////////////////////////////////////////////////////////////////////
    public String getBillingUnit() {
        return billingUnit;
    }

    /** nullable */
    public String getDescription() {
        return description;
    }

    public String getDescriptionOrRegisterNumber() {
        return TextUtils.isEmpty(description) ? registerNumber : description;
    }

    /**
     * Throws for hidden registers before parsing. A visible register with estimate "4567.8"
     * returns 4567, and a null or non-integer estimate throws.
     */
    public int getEstimatedReadingAsInt() {
        if (isHidden()) {
            throw new RuntimeException("Hidden meters can not be used");
        }
        return Integer.parseInt(getReadingLessDP(estimatedReadingValue));
    }

    /**
     * Cuts a reading off at its decimal point.
     * @return A string representation of the reading without the decimal places
     */
    public static String getReadingLessDP(String reading) {
        // Only the first dot counts, so "123.45" gives "123" and "12" is returned as is. A null
        // reading throws.
        int dp = reading.indexOf(".");
        if (dp != -1) {
            reading = reading.substring(0, dp);
        }
        return reading;
    }

    public String getFormattedEstimatedValue() {
        return getFormattedValue(getEstimatedReadingAsInt());
    }

    public String getFormattedLastReadingValue() {
        // Throws NullPointerException when there is no last reading, as getLastReadingType and
        // getLastReadingValue also do. Only getLastReadingDate checks for null.
        return getFormattedValue(getLastReading().getLastReadingValueAsInt());
    }

    public MeterReading getLastReading() {
        return lastReading;
    }

    public Date getLastReadingDate() {
        return getLastReading() != null ? getLastReading().getReadingDate() : null;
    }

    public String getLastReadingType() {
        return getLastReading().getReadingType();
    }

    public String getLastReadingValue() {
        return getLastReading().getLastReadingValue();
    }

    public String getName() {
        // Locale.ENGLISH keeps the upper-casing the same whatever the device locale is. A null
        // name throws.
        return name.toUpperCase(Locale.ENGLISH);
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getRegisterUnits() {
        return registerUnits;
    }

    public String getUsedFor() {
        return usedFor;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Implementation of Parcelable
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly. Hidden travels as one
        // byte, 1 or 0.
        dest.writeString(registerNumber);
        dest.writeInt(numDials);
        dest.writeString(estimatedReadingValue);
        // The nested reading is written with its own parcel code and read back with MeterReading's
        // class loader; null stays null.
        dest.writeParcelable(getLastReading(), flags);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeString(usedFor);
        dest.writeString(registerUnits);
        dest.writeString(billingUnit);
    }

    @Override
    public MeterRegister clone() {
        // Deep-copies the last reading through MeterReading's copy constructor, so changes to the
        // clone's reading leave the original alone. The Strings are shared.
        MeterReading copyLastReading = getLastReading() != null ? new MeterReading(getLastReading()) : null;

        return new MeterRegister(registerNumber, description, name, numDials, hidden, estimatedReadingValue, copyLastReading, registerUnits, billingUnit);
    }

    public static final Parcelable.Creator<MeterRegister> CREATOR = new Parcelable.Creator<MeterRegister>() {
        @Override
        public MeterRegister createFromParcel(Parcel in) {
            return new MeterRegister(in);
        }

        @Override
        public MeterRegister[] newArray(int size) {
            return new MeterRegister[size];
        }
    };

    /**
     * Returns a new list of the registers that are not hidden, in input order. A null list gives
     * an empty list, never null.
     */
    public static List<MeterRegister> visibleMeters(List<MeterRegister> registerList) {
        ArrayList<MeterRegister> meterRegisters = new ArrayList<>();

        if (registerList != null ) {
            for (MeterRegister meterRegister : registerList) {
                if (!meterRegister.isHidden()) {
                    meterRegisters.add(meterRegister);
                }
            }
        }

        return meterRegisters;
    }

    public MeterRegister(Parcel in) {
        registerNumber = in.readString();
        numDials = in.readInt();
        estimatedReadingValue = in.readString();
        lastReading = in.readParcelable(MeterReading.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        hidden = in.readByte() != 0;
        usedFor = in.readString();
        registerUnits = in.readString();
        billingUnit = in.readString();
    }
}
