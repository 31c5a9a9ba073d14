package nz.co.alvorio.android.services.dto;

import k.e.e.y.b;

/**
 * value is stored as given and never derived from quantity and price; nothing checks that they
 * agree.
 */
public class ProductPurchaseDTO {

    @b("id")
    private final int productId;

    @b("quantity")
    private final float quantity;

    /**
     * Amounts are floats, so decimals are approximate: 0.1f is held as about 0.100000001.
     */
    @b("price")
    private final float price;

    @b("value")
    private final float value;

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
