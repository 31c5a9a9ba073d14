/*
 * Unwraps the consumer product rates array from a product rates DTO by casting its payload; a
 * payload of another type throws ClassCastException.
 */
package app.repository;

import nz.co.alvorio.android.model.ConsumerProductRates;
import nz.co.alvorio.android.services.dto.ProductRatesDto;

import rx.functions.Func1;

public final class ProductRatesMapper<T, R> implements Func1<ProductRatesDto, ConsumerProductRates[]> {
    public static final ProductRatesMapper INSTANCE = new ProductRatesMapper();

    public ProductRatesMapper() {
    }

    @Override
    public final ConsumerProductRates[] call(ProductRatesDto productRatesDto) {
        return (ConsumerProductRates[]) productRatesDto.data;
    }
}
