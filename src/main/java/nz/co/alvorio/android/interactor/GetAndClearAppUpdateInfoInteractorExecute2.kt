package nz.co.alvorio.android.interactor

import app.core.shared.base.presenter.GetAndClearAppUpdateInfoInteractor

class GetAndClearAppUpdateInfoInteractorExecute2(
	private val callback: GetAndClearAppUpdateInfoInteractor.UsageSummaryCallback
) : (Throwable) -> Unit
{
	// The error path forwards the failure and leaves the cache untouched.
	override fun invoke(error: Throwable)
	{
		callback.onAppUpdateInfoFailure(error)
	}
}
