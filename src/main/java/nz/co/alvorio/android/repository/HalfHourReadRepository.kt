/*
 * Serves half-hour usage readings for a consumer and time range, storing each network stream in a
 * MemoCache and emptying it through clear(). The class and its method are open, so they can be
 * overridden.
 */
package nz.co.alvorio.android.repository

import app.core.constants.DateUtils2
import app.repository.HalfHourCacheEvictor
import app.repository.HalfHourUsagesMapper
import app.schedulers.SchedulerProvider
import app.jalnetia.JalneTiaCache
import app.ui.util.MemoCache
import nz.co.alvorio.android.model.HalfHourUsage
import nz.co.alvorio.android.model.TestableAnnotation
import nz.co.alvorio.android.services.HHRService
import rx.Observable
import java.util.Date

@TestableAnnotation
open class HalfHourReadRepository(
        private val service: HHRService,
        @JvmField val networkStreamCache: MemoCache<String, List<HalfHourUsage>?>,
        private val schedulerProvider: SchedulerProvider) : JalneTiaCache {

    open fun getHalfHourUsages(consumerId: Int, startTime: Date, endTime: Date): Observable<List<HalfHourUsage>?> {
        // The key joins the consumer id and both dates' toString() text with spaces, so the same
        // consumer and range map to one entry.
        return networkStreamCache.getOrCompute("$consumerId $startTime $endTime") {
            // The API receives the dates in alvorioISO8601 form, not the toString() form used in
            // the cache key.
            val apiStartTime = DateUtils2.format(DateUtils2.createUsFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"), startTime)
            val apiEndTime = DateUtils2.format(DateUtils2.createUsFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"), endTime)

            // cache() comes before observeOn, so the request and mapping run once on io and the
            // results reach subscribers on main.
            service.getHalfHourUsage(consumerId, apiStartTime, apiEndTime)
                    .subscribeOn(schedulerProvider.io())
                    .map(HalfHourUsagesMapper.INSTANCE)
                    .cache()
                    .observeOn(schedulerProvider.main())
                    .doOnError(HalfHourCacheEvictor<Any>(this))
        }
    }

    override fun clear() { networkStreamCache.cache.evictAll() }
}
