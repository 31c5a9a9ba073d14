/*
 * Holds one meter's rate description and its Rate array as Gson maps them from JSON; the
 * constructor sets all three fields and the class only reads them afterwards.
 */
package nz.co.alvorio.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * A chargeable rate of a product, per meter.
 */
public class ChargeableRate {
    @SerializedName("description")
    private String description;
    @SerializedName("meter_number")
    private String meterNumber;
    @SerializedName("rates")
    private Rate[] rates;

    public ChargeableRate(String description, String meterNumber, Rate[] rates) {
        this.description = description;
        this.meterNumber = meterNumber;
        this.rates = rates;
    }

    public String getDescription() {
        return description;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    /**
     * Returns the stored array itself, so changes to its elements show through this object.
     */
    public Rate[] getRates() {
        return rates;
    }
}
