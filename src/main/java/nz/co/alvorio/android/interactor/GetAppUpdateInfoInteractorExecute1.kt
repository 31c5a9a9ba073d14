/*
 * Adapts a single-argument function to the usage data callback, handing each update info unchanged
 * to onUsageLoaded.
 */
package nz.co.alvorio.android.interactor

import app.presenter.UsageDataPresenter as GetAppUpdateInfoInteractor

import com.google.android.play.core.appupdate.AppUpdateInfo

class GetAppUpdateInfoInteractorExecute1(
	private val callback: GetAppUpdateInfoInteractor.UsageDataCallback
) : (AppUpdateInfo) -> Unit
{
	override fun invoke(appUpdateInfo: AppUpdateInfo)
	{
		callback.onUsageLoaded(appUpdateInfo)
	}
}
