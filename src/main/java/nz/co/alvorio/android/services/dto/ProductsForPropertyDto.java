/*
 * Reads the products available for a property from the "products" array inside "data" into a list
 * of Product models.
 */
package nz.co.alvorio.android.services.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.Product;

public class ProductsForPropertyDto extends ResponseWithResult<ProductsForPropertyDto.ProductsResult> {
    public static class ProductsResult
    {
        @SerializedName("products")
        public final List<Product> products;

        public ProductsResult(List<Product> products) {
            this.products = products;
        }
    }
}
