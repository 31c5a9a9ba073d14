package nz.co.alvorio.android.repository

import app.repository.ContactUsMapper
import app.repository.CustomerCacheErrorHandler
import app.repository.ContactUsRepository
import v.Binder

class ContactUsFetcher(private val deps: ContactUsRepository, private val accountNumber: String
                      ) : (String) -> Binder<*> {
    override fun invoke(it: String): Binder<*> {
        // Loads contact numbers for the account given at construction; a failure passes the
        // repository to CustomerCacheErrorHandler on the main scheduler.
        return deps.customerService.loadContactUsNumbers(accountNumber)
                .subscribeOn(deps.schedulerProvider.io())
                .map(ContactUsMapper)
                .cache()
                .observeOn(deps.schedulerProvider.main())
                .doOnError(CustomerCacheErrorHandler(deps))
    }
}
