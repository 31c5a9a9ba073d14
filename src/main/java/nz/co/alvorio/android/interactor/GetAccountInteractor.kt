/*
 * Loads one account from the repository's cached customer stream and forwards its events to a
 * Listener. The returned Subscription replaces whatever subscription held before.
 */
package nz.co.alvorio.android.interactor

import nz.co.alvorio.android.model.Account
import nz.co.alvorio.android.model.TestableAnnotation

import app.repository.AccountByNameMapper
import app.repository.CustomerRepository

import rx.Subscription
import rx.lang.kotlin.subscribeBy

@TestableAnnotation
open class GetAccountInteractor(private val repository: CustomerRepository)
{
	@JvmField var subscription: Subscription = rx.subscriptions.CompositeSubscription()

	open fun execute(accountNumber: String, listener: Listener, context: InteractorCallContext?)
	{
		// Only FORCE_NEW_REQUEST clears cachedCustomerStream before cachedCustomer is read; any
		// other context, null included, leaves it untouched.
		if (context == InteractorCallContext.FORCE_NEW_REQUEST)
		{
			repository.cachedCustomerStream = null
		}

		// The mapper is built with the requested account number and applied to every emission.
		val accountObservable = repository.cachedCustomer
			.map(AccountByNameMapper<Any, Any>(accountNumber))

		subscription = accountObservable.subscribeBy(onNext = listener::onGetAccountNext, onError = listener::onGetAccountError, onCompleted = listener::onGetAccountCompleted)
	}

	interface Listener
	{
		fun onGetAccountNext(account: Account)

		fun onGetAccountError(error: Throwable)

		fun onGetAccountCompleted()
	}
}
