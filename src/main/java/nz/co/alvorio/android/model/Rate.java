package nz.co.alvorio.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One rate of a chargeable rate: the rate type and the inclusive prices.
 */
public class Rate {
    @SerializedName("rate_type")
    private String rateType;
    @SerializedName("inclusive")
    private String[] inclusive;

    public Rate(String rateType, String[] inclusive) {
        this.rateType = rateType;
        this.inclusive = inclusive;
    }

    public String getRateType() {
        return rateType;
    }

    public String[] getInclusive() {
        return inclusive;
    }
}
