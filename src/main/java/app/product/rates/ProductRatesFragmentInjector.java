/*
 * Declares an inject method that takes a ProductRatesFragment.
 */
package app.product.rates;

import nz.co.alvorio.android.product.rates.ProductRatesFragment;

public interface ProductRatesFragmentInjector {
    void inject(ProductRatesFragment instance);
}
