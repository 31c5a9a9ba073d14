/*
 * Error callback that forwards any throwable unchanged to the usage summary callback's onError.
 */
package nz.co.alvorio.android.interactor

import app.presenter.UsageSummaryPresenter as GetAndClearAppUpdateInfoInteractor

class GetAndClearAppUpdateInfoInteractorExecute2(
	private val callback: GetAndClearAppUpdateInfoInteractor.UsageSummaryCallback
) : (Throwable) -> Unit
{
	override fun invoke(error: Throwable)
	{
		callback.onError(error)
	}
}
