/*
 * Fetches an account's summary as a cached stream delivered on main.
 */
package nz.co.alvorio.android.repository

import app.repository.SummaryCacheSource
import app.repository.SummaryMapper
import rx.Observable

class SummaryFetcher(private val source: SummaryCacheSource, private val accountNumber: String
                    ) : (String) -> Observable<*> {
    override fun invoke(it: String): Observable<*> {
        // map follows cache() and observeOn, so SummaryMapper runs on main for every subscriber
        // over the cached raw response.
        return source.customerService.getSummary(accountNumber)
                .subscribeOn(source.schedulerProvider.io())
                .cache()
                .observeOn(source.schedulerProvider.main())
                .map(SummaryMapper.INSTANCE)
    }
}
