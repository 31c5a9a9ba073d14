/*
 * Describes one product line in a purchase, serialized with the product id and with quantity,
 * price and value as floats.
 */
package nz.co.alvorio.android.services.dto;

import com.google.gson.annotations.SerializedName;

public class ProductPurchaseDTO {

    @SerializedName("id")
    private final int productId;

    @SerializedName("quantity")
    private final float quantity;

    @SerializedName("price")
    private final float price;

    @SerializedName("value")
    private final float value;

    /**
     * Stores value as given and does not derive it from quantity and price, so any relation
     * between the three is left to the caller.
     */
    public ProductPurchaseDTO(int productId, float quantity, float price, float value) {
        this.productId = productId;
        this.quantity = quantity;
        this.price = price;
        this.value = value;
    }

    public float getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public float getQuantity() {
        return quantity;
    }

    public float getValue() {
        return value;
    }
}
