/*
 * Attaches to each consumer product rates entry the property whose key in the given map equals its
 * consumer id. The array is changed in place, and that same array is returned.
 */
package app.repository;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import nz.co.alvorio.android.model.ConsumerProductRates;
import nz.co.alvorio.android.model.Property;

import rx.functions.Func2;

public final class ProductRatesPropertyMerger<T1, T2, R> implements Func2<ConsumerProductRates[], Map<Integer, ? extends Property>, ConsumerProductRates[]> {
    public static final ProductRatesPropertyMerger INSTANCE = new ProductRatesPropertyMerger();

    public ProductRatesPropertyMerger() {
    }

    @NotNull
    @Override
    public final ConsumerProductRates[] call(@NotNull ConsumerProductRates[] consumerProductRatesArr, @NotNull Map<Integer, ? extends Property> map) {
        for (ConsumerProductRates consumerProductRates : consumerProductRatesArr) {
            // An id missing from the map sets the property to null; an empty array comes back
            // unchanged.
            consumerProductRates.setProperty((Property) map.get(consumerProductRates.getConsumerId()));
        }
        return consumerProductRatesArr;
    }
}
