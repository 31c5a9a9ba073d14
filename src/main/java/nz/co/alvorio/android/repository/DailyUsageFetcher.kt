/*
 * Fetches a consumer's daily usages between two date strings fixed at construction, on the io
 * scheduler, cached and delivered on main.
 */
package nz.co.alvorio.android.repository

import app.repository.DailyUsageCacheEvictor
import app.repository.DailyUsageRepository
import app.repository.DailyUsagesMapper
import rx.Observable

class DailyUsageFetcher(
        private val repository: DailyUsageRepository,
        private val consumerId: Int,
        private val fromDate: String,
        private val toDate: String
) : (String) -> Observable<*> {
    /**
     * Only constructor values shape the request, so the string argument is ignored; errors reach
     * the daily usage cache evictor.
     */
    override fun invoke(it: String): Observable<*> {
        return repository.customerService.getDailyUsages(consumerId, fromDate, toDate)
                .subscribeOn(repository.schedulerProvider.io())
                .map(DailyUsagesMapper.INSTANCE)
                .cache()
                .observeOn(repository.schedulerProvider.main())
                .doOnError(DailyUsageCacheEvictor<Any>(repository))
    }
}
