/*
 * Fetches rates for one consumer on the io scheduler, maps and caches them, delivers them on main,
 * and evicts through PageEvictor on error.
 */
package nz.co.alvorio.android.repository

import app.repository.PageEvictor
import app.repository.RatesCacheSource
import app.repository.RatesMapper
import rx.Observable

class RatesDataFetcher(private val source: RatesCacheSource, private val consumerId: Int
                        ) : (Number) -> Observable<*> {

    override fun invoke(p1: Number): Observable<*> {
        p1.toInt()
        // The Number argument does not reach the request, because consumerId comes from the
        // constructor.
        return source.customerService
                .getRates(consumerId, )
                .subscribeOn(source.schedulerProvider.io())
                .map(RatesMapper.INSTANCE)
                .cache()
                .observeOn(source.schedulerProvider.main())
                .doOnError(PageEvictor<Any>(source))
    }
}
