/*
 * Forwards each error unchanged to the devices listener's onDevicesError.
 */
package nz.co.alvorio.android.interactor

import app.presenter.DevicesPresenter as GetMyDevicesInteractor

class GetMyDevicesInteractorExecute2(
	private val listener: GetMyDevicesInteractor.DevicesListener
) : (Throwable) -> Unit
{
	override fun invoke(error: Throwable)
	{
		listener.onDevicesError(error)
	}
}
