/*
 * Top level of the rates data that a RatesDto response carries: Gson fills the rate groups, the
 * best product and the disclaimer from the keys named in each SerializedName, and the getters
 * return them as stored.
 */
package nz.co.alvorio.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Rates of a property, with the best product and a disclaimer.
 */
public class RatesData {
    @SerializedName("rate_types")
    private RateTypes rateTypes;
    @SerializedName("best_product")
    private Product bestProduct;
    @SerializedName("disclaimer")
    private String disclaimer;

    public RatesData(RateTypes rateTypes, Product bestProduct, String disclaimer) {
        this.rateTypes = rateTypes;
        this.bestProduct = bestProduct;
        this.disclaimer = disclaimer;
    }

    public RateTypes getRateTypes() {
        return rateTypes;
    }

    public Product getBestProduct() {
        return bestProduct;
    }

    public String getDisclaimer() {
        return disclaimer;
    }
}
