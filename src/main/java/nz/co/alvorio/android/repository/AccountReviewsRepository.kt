/*
 * Supplies an account's billing period list as an RxJava stream held in a MemoCache under the
 * account number, and lets that cache be emptied through clear().
 */
package nz.co.alvorio.android.repository

import app.repository.AccountErrorHandler
import app.repository.AccountReviewsUpdater
import app.repository.BillingPeriodsMapper
import app.schedulers.SchedulerProvider
import app.core.state.ApplicationState
import app.jalnetia.JalneTiaCache
import app.ui.util.MemoCache
import nz.co.alvorio.android.model.PeriodList
import nz.co.alvorio.android.services.CustomerService
import rx.Observable

class AccountReviewsRepository(
        private val customerService: CustomerService,
        @JvmField val state: ApplicationState,
        @JvmField val networkStreamCache: MemoCache<String, PeriodList?>,
        private val schedulerProvider: SchedulerProvider) : JalneTiaCache {

    fun getPeriodList(accountNumber: String) : Observable<PeriodList> =
            networkStreamCache.getOrCompute(accountNumber) {
                // cache() sits before observeOn, so the request and BillingPeriodsMapper run once
                // on the io scheduler and the result is replayed. Each subscriber then receives it
                // on the main scheduler, where the error and update handlers also run.
                customerService.getAccountReviews(accountNumber)
                        .subscribeOn(schedulerProvider.io())
                        .map(BillingPeriodsMapper.INSTANCE)
                        .cache()
                        .observeOn(schedulerProvider.main())
                        .doOnError(AccountErrorHandler<PeriodList?>(this, accountNumber))
                        .doOnNext(AccountReviewsUpdater<Any>(this, accountNumber))
            }

    override fun clear() { networkStreamCache.cache.evictAll() }
}
