/*
 * Builds the network stream of alerts for one account: fetched on the io scheduler, mapped, cached
 * and delivered on main.
 */
package nz.co.alvorio.android.repository

import app.repository.AlertCacheEvictor
import app.repository.AlertRepository
import app.repository.AlertsMapper
import rx.Observable

class AlertFetcher(private val repository: AlertRepository, private val accountNumber: String
                  ) : (String) -> Observable<*> {
    /**
     * The string argument is not used, because the account number comes from the constructor.
     */
    override fun invoke(it: String): Observable<*> {
        return repository.customerService.getAlerts(accountNumber)
                .subscribeOn(repository.schedulerProvider.io())
                .map(AlertsMapper.INSTANCE)
                .cache()
                .observeOn(repository.schedulerProvider.main())
                .doOnError(AlertCacheEvictor<Any>(repository))
    }
}
