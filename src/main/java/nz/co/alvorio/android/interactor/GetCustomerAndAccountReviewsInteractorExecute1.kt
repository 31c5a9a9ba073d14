/*
 * Continues a selected-account load by requesting the account's period list, then starts meter
 * reading whatever the outcome. Success, stream error and account error all end in
 * startMeterReading, and the periods themselves are never read.
 */
package nz.co.alvorio.android.interactor

import nz.co.alvorio.android.model.Account
import nz.co.alvorio.android.ui.meter.MeterReadingDoneActivity

import app.presenter.AccountReviewsLoader as GetCustomerAndAccountReviewsInteractor
import app.presenter.SelectedAccountInteractor

import rx.lang.kotlin.subscribeBy

class GetCustomerAndAccountReviewsInteractorExecute1 (
	private val interactor: GetCustomerAndAccountReviewsInteractor,
	private val listener: GetCustomerAndAccountReviewsInteractor.AccountReviewsLoaderCallback
) : SelectedAccountInteractor.SelectedAccountCallback {
	override fun onAccountLoaded(account: Account)
	{
		// The subscription is stored on the interactor, replacing its previous value.
		interactor.subscription = interactor.accountReviewsRepository.getPeriodList(account.accountNumber)
			.subscribeBy(
				onNext = {
					with(listener as MeterReadingDoneActivity)
					{
						startMeterReading()
					}
				},
				onError = {
					with(listener as MeterReadingDoneActivity)
					{
						startMeterReading()
					}
				})
	}

	override fun onAccountError(error: Throwable)
	{
		with(listener as MeterReadingDoneActivity)
		{
			startMeterReading()
		}
	}
}
