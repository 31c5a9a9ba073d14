package nz.co.alvorio.android.repository

import app.repository.ProductCacheEvictor
import app.repository.ProductsRepository
import app.repository.ProductsMapper
import app.repository.ProductsUpdater
import v.Binder

class ProductsFetcher(private val repository: ProductsRepository,
                      private val accountNumber: String) : (String) -> Binder<*> {
    override fun invoke(it: String): Binder<*> {
        // Products are fetched for the constructor's account; on success ProductsUpdater gets the
        // repository and account, on error ProductCacheEvictor runs, both on the main scheduler.
        return repository.productService.getProducts(accountNumber)
                .subscribeOn(repository.schedulerProvider.io())
                .map(ProductsMapper)
                .cache()
                .observeOn(repository.schedulerProvider.main())
                .doOnError(ProductCacheEvictor(repository))
                .doOnNext(ProductsUpdater(repository, accountNumber))
    }
}
