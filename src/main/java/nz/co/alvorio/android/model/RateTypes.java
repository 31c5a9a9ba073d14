/*
 * Holds the three groups of meter-register rates and the month names that Gson reads from a rates
 * response, under the keys given by each SerializedName. RatesData holds one of these, and each
 * Rates entry carries its own Rate array.
 */
package nz.co.alvorio.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The base, special and best rates, with the month names they cover.
 */
public class RateTypes {
    @SerializedName("base_rates")
    private Rates[] baseRates;
    @SerializedName("special_rates")
    private Rates[] specialRates;
    @SerializedName("best_rates")
    private Rates[] bestRates;
    @SerializedName("months")
    private String[] months;

    public RateTypes(Rates[] baseRates, Rates[] specialRates, Rates[] bestRates, String[] months) {
        this.baseRates = baseRates;
        this.specialRates = specialRates;
        this.bestRates = bestRates;
        this.months = months;
    }

    /**
     * Each array getter returns the stored array itself, not a copy, so a caller's edits change
     * this object.
     */
    public Rates[] getBaseRates() {
        return baseRates;
    }

    public Rates[] getSpecialRates() {
        return specialRates;
    }

    public Rates[] getBestRates() {
        return bestRates;
    }

    public String[] getMonths() {
        return months;
    }
}
