/*
 * Combines a product's rates with property maps built from the customer's accounts into one cached
 * stream.
 */
package nz.co.alvorio.android.repository

import app.repository.AccountPropertyMapBuilder
import app.repository.ProductRatesMapper
import app.repository.ProductRatesPropertyMerger
import app.repository.ProductRatesRepository
import rx.Observable

class ProductRatesFetcher(
        private val repository: ProductRatesRepository,
        private val accountNumber: String,
        private val productId: Int
) : (String) -> Observable<*> {
    override fun invoke(it: String): Observable<*> {
        val propertiesBinder = repository.customerRepository.accounts
                .map(AccountPropertyMapBuilder<Any, Any>(repository))
        val ratesBinder = repository.productService.getProductRates(accountNumber, productId)
                .map(ProductRatesMapper.INSTANCE)
        // zip emits only after both streams have emitted, pairing items in order. cache() makes
        // later subscribers share one run of both requests.
        return Observable.zip(ratesBinder, propertiesBinder, ProductRatesPropertyMerger.INSTANCE).cache()
    }
}
