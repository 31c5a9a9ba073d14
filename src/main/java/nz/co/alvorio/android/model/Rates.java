/*
 * Groups the description, meter number, units and rate list of one meter register, filled by Gson
 * from the keys named in each SerializedName. RateTypes holds arrays of these.
 */
package nz.co.alvorio.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Rates of one meter register.
 */
public class Rates {
    @SerializedName("description")
    private String description;
    @SerializedName("meter_number")
    private String meterNumber;
    @SerializedName("units")
    private String units;
    @SerializedName("rates")
    private Rate[] rates;

    public Rates(String description, String meterNumber, String units, Rate[] rates) {
        this.description = description;
        this.meterNumber = meterNumber;
        this.units = units;
        this.rates = rates;
    }

    public String getDescription() {
        return description;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public String getUnits() {
        return units;
    }

    /**
     * Returns the stored array itself without copying, so changes by a caller show here.
     */
    public Rate[] getRates() {
        return rates;
    }
}
