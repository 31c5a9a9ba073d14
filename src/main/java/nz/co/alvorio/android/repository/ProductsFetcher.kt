/*
 * Fetches an account's products on the io scheduler, maps and caches them, and delivers the
 * results on main.
 */
package nz.co.alvorio.android.repository

import app.repository.ProductCacheEvictor
import app.repository.ProductRepository
import app.repository.ProductsMapper
import app.repository.ProductsUpdater
import rx.Observable

class ProductsFetcher(private val repository: ProductRepository,
                      private val accountNumber: String) : (String) -> Observable<*> {
    override fun invoke(it: String): Observable<*> {
        // On main, errors trigger ProductCacheEvictor and each emitted list passes to
        // ProductsUpdater with the account number; the string argument is unused.
        return repository.productService.getProducts(accountNumber)
                .subscribeOn(repository.schedulerProvider.io())
                .map(ProductsMapper.INSTANCE)
                .cache()
                .observeOn(repository.schedulerProvider.main())
                .doOnError(ProductCacheEvictor<Any>(repository))
                .doOnNext(ProductsUpdater<Any>(repository, accountNumber))
    }
}
