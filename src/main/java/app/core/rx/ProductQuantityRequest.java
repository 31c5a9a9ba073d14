/*
 * Bundles a product code and a quantity with the ProductRequest they belong to. All fields are
 * public, mutable and unchecked.
 */
package app.core.rx;

public class ProductQuantityRequest {

    public String productCode;

    public int quantity;

    public ProductRequest productRequest;

    public ProductQuantityRequest(String productCode, int quantity, ProductRequest productRequest) {
        this.productCode = productCode;
        this.quantity = quantity;
        this.productRequest = productRequest;
    }
}
