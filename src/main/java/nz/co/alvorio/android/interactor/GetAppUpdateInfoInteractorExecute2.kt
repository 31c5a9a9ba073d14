/*
 * Function object that passes each error straight to the usage data callback's onUsageError.
 */
package nz.co.alvorio.android.interactor

import app.presenter.UsageDataPresenter as GetAppUpdateInfoInteractor

class GetAppUpdateInfoInteractorExecute2 (
	private val callback: GetAppUpdateInfoInteractor.UsageDataCallback
) : (Throwable) -> Unit {
	override fun invoke(error: Throwable)
	{
		callback.onUsageError(error)
	}
}
