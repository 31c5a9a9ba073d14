/*
 * Pairs a consumer id with a nested ProductRates holder that follows the JSON nesting under
 * product_rates and chargeable_rates, plus a Property reference that is not part of the JSON.
 */
package nz.co.alvorio.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The rates of a product for one consumer (property). The property is joined in after loading.
 */
public class ConsumerProductRates {
    /**
     * The chargeable rates of the product.
     */
    public static class ProductRates {
        @SerializedName("chargeable_rates")
        private final ChargeableRate[] chargeableRates;

        public ProductRates(ChargeableRate[] chargeableRates) {
            this.chargeableRates = chargeableRates;
        }

        public ChargeableRate[] getChargeableRates() {
            return chargeableRates;
        }
    }

    @SerializedName("consumer_id")
    private final int consumerId;
    @SerializedName("product_rates")
    private final ProductRates productRates;

    /**
     * Gson skips transient fields by default, so this stays null after parsing until setProperty
     * is called.
     */
    private transient Property property;

    public ConsumerProductRates(int consumerId, ProductRates productRates) {
        this.consumerId = consumerId;
        this.productRates = productRates;
    }

    public int getConsumerId() {
        return consumerId;
    }

    public ProductRates getProductRates() {
        return productRates;
    }

    public Property getProperty() {
        return property;
    }

    public void setProperty(Property property) {
        this.property = property;
    }
}
