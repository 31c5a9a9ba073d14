/*
 * Fetches annotation categories for one consumer as a cached stream, clearing the source on error
 * and writing each result back to the store.
 */
package nz.co.alvorio.android.repository

import app.repository.CategoriesCacheSource
import app.repository.CategoriesClearer
import app.repository.CategoriesMapper
import app.repository.CategoriesStoreWriter
import rx.Observable

class CategoriesFetcher(private val source: CategoriesCacheSource, private val consumerId: Int
                        ) : (Number) -> Observable<*> {
    override fun invoke(p1: Number): Observable<*> {
        p1.toInt()
        // The Number argument plays no part in the request, because the consumer id comes from the
        // constructor.
        return source.customerService
                .getAnnotationCategories(consumerId)
                .subscribeOn(source.schedulerProvider.io())
                .map(CategoriesMapper.INSTANCE)
                .cache()
                .observeOn(source.schedulerProvider.main())
                .doOnError(CategoriesClearer<Any>(source))
                .doOnNext(CategoriesStoreWriter<Any>(source, consumerId))
    }
}
