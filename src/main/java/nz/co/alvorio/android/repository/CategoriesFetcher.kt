package nz.co.alvorio.android.repository

import app.repository.CategoriesRepository
import app.repository.CategoriesClearer
import app.repository.CategoriesMapper
import app.repository.CategoriesStoreWriter
import v.Binder

class CategoriesFetcher(private val source: CategoriesRepository, private val consumerId: Int
                        ) : (Number) -> Binder<*> {
    override fun invoke(p1: Number): Binder<*> {
        p1.toInt()
        // Categories are fetched by the constructor's consumer id; the mapped response is cached
        // before the error and store-writer hooks, which run on the main scheduler for each
        // subscriber.
        return source.customerService
                .getAnnotationCategories(consumerId)
                .subscribeOn(source.schedulerProvider.io())
                .map(CategoriesMapper)
                .cache()
                .observeOn(source.schedulerProvider.main())
                .doOnError(CategoriesClearer(source))
                .doOnNext(CategoriesStoreWriter(source, consumerId))
    }
}
