/*
 * Unwraps the product list from a products DTO by casting its payload to the products result type;
 * any other payload type throws ClassCastException.
 */
package app.repository;

import java.util.List;

import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.services.dto.ProductsForPropertyDto;

import rx.functions.Func1;

public final class ProductsMapper<T, R> implements Func1<ProductsForPropertyDto, List<? extends Product>> {
    public static final ProductsMapper INSTANCE = new ProductsMapper();

    public ProductsMapper() {
    }

    @Override
    public final List<Product> call(ProductsForPropertyDto productsForPropertyDto) {
        return ((ProductsForPropertyDto.ProductsResult) productsForPropertyDto.data).products;
    }
}
