package nz.co.alvorio.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One rate of a chargeable rate: the rate type and the inclusive prices.
 */
public class Rate {
    @SerializedName("rate_type")
    private String rateType;
    @SerializedName("inclusive")
    private float[] inclusive;

    public Rate(String rateType, float[] inclusive) {
        this.rateType = rateType;
        this.inclusive = inclusive;
    }

    public String getRateType() {
        return rateType;
    }

    public float[] getInclusive() {
        return inclusive;
    }
}
