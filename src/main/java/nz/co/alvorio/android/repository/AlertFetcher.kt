package nz.co.alvorio.android.repository

import app.repository.AlertCacheEvictor
import app.repository.AlertsRepository
import app.repository.AlertsMapper
import v.Binder

/**
 * Requests alerts for the account given at construction; cache() replays the mapped result, and on
 * error AlertCacheEvictor receives the repository on the main scheduler.
 */
class AlertFetcher(private val repository: AlertsRepository, private val accountNumber: String
                  ) : (String) -> Binder<*> {
    override fun invoke(it: String): Binder<*> {
        return repository.customerService.getAlerts(accountNumber)
                .subscribeOn(repository.schedulerProvider.io())
                .map(AlertsMapper)
                .cache()
                .observeOn(repository.schedulerProvider.main())
                .doOnError(AlertCacheEvictor(repository))
    }
}
