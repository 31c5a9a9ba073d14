package nz.co.alvorio.android.interactor

import app.core.shared.base.presenter.GetAndClearAppUpdateInfoInteractor

import com.google.android.play.core.appupdate.AppUpdateInfo

class GetAndClearAppUpdateInfoInteractorExecute1(
	private val presenter: GetAndClearAppUpdateInfoInteractor,
	private val listener: GetAndClearAppUpdateInfoInteractor.UsageSummaryCallback

): (AppUpdateInfo) -> Unit
{
	// The cache is cleared and evicted before success is reported, so the listener never sees the
	// old cached entries.
	override fun invoke(appUpdateInfo: AppUpdateInfo)
	{
		with(presenter)
		{

			appUpdateCache.appUpdateInfo = null

			appUpdateCache.networkStreamCache.cache.evictAll()

			listener.onAppUpdateInfoSuccess(appUpdateInfo)
		}
	}
}
