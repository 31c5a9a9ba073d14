/*
 * Loads the contact-us numbers for one account, mapping them on the io scheduler, caching the
 * result and delivering it on main.
 */
package nz.co.alvorio.android.repository

import app.repository.ContactUsMapper
import app.repository.CustomerCacheErrorHandler
import app.repository.CustomerRepositoryDeps
import rx.Observable

class ContactUsFetcher(private val deps: CustomerRepositoryDeps, private val accountNumber: String
                      ) : (String) -> Observable<*> {
    /**
     * The string argument is unused, and errors go to the customer cache error handler.
     */
    override fun invoke(it: String): Observable<*> {
        return deps.customerService.loadContactUsNumbers(accountNumber)
                .subscribeOn(deps.schedulerProvider.io())
                .map(ContactUsMapper.INSTANCE)
                .cache()
                .observeOn(deps.schedulerProvider.main())
                .doOnError(CustomerCacheErrorHandler<Any>(deps))
    }
}
