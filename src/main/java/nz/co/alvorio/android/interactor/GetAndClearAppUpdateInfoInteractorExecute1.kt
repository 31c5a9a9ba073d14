/*
 * A success callback that clears the presenter repository's stored update info and evicts its
 * whole network stream cache, then passes the update info to the listener.
 */
package nz.co.alvorio.android.interactor

import app.presenter.UsageSummaryPresenter as GetAndClearAppUpdateInfoInteractor

import com.google.android.play.core.appupdate.AppUpdateInfo

class GetAndClearAppUpdateInfoInteractorExecute1(
	private val presenter: GetAndClearAppUpdateInfoInteractor,
	private val listener: GetAndClearAppUpdateInfoInteractor.UsageSummaryCallback

): (AppUpdateInfo) -> Unit
{
	override fun invoke(appUpdateInfo: AppUpdateInfo)
	{
		with(presenter)
		{

			// Both clears run before the listener is called.
			repository.appUpdateInfo = null

			repository.networkStreamCache.cache.evictAll()

			listener.onSuccess(appUpdateInfo)
		}
	}
}
