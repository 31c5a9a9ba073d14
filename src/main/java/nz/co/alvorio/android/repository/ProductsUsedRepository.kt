/*
 * Supplies the products used for an account and billing period. It chooses between two endpoints
 * and stores each stream in a MemoCache under an "account,billing" key.
 */
package nz.co.alvorio.android.repository

import app.ui.util.MemoCache
import app.schedulers.SchedulerProvider
import app.jalnetia.JalneTiaCache
import nz.co.alvorio.android.model.ministatement.ProductsUsedP4
import nz.co.alvorio.android.services.CustomerService
import rx.Observable

class ProductsUsedRepository(
        private val customerService: CustomerService,
        private val networkStreamCache: MemoCache<String, ProductsUsedP4?>,
        private val schedulerProvider: SchedulerProvider) : JalneTiaCache {

    fun getProductsUsed(accountNumber: String, billingId: String) : Observable<ProductsUsedP4?> =
            networkStreamCache.getOrCompute("$accountNumber,$billingId") {
                // The current billing period is served by its own endpoint.
                val networkStream = when (billingId) {
                    "Current" -> {
                        // Reached only when billingId is exactly "Current" (case-sensitive), as in
                        // key "A1,Current"; any other id, such as "2", takes the
                        // loadProductsUsedP4 branch.
                        customerService.loadProductsUsedCurrentP4(accountNumber)
                                .map(ProductsUsedMappers.current)
                                .doOnError(ProductsUsedCacheHandler.current(this))
                                .cache()
                    }
                    else -> {
                        // In both branches doOnError comes before cache(), so the handler runs for
                        // the single upstream subscription rather than once per subscriber.
                        customerService.loadProductsUsedP4(accountNumber, billingId)
                                .map(ProductsUsedMappers.p4)
                                .doOnError(ProductsUsedCacheHandler.p4(this))
                                .cache()
                    }
                }
                // subscribeOn and observeOn wrap the cached stream, so the request starts on io
                // and results arrive on main.
                networkStream
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.main())
            }

    override fun clear() { networkStreamCache.cache.evictAll() }
}
