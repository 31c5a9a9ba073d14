/*
 * Hands each loaded list to the listener as Device items; the unchecked cast checks no elements.
 */
package nz.co.alvorio.android.interactor

import app.presenter.DevicesPresenter as GetMyDevicesInteractor

class GetMyDevicesInteractorExecute1(
	private val listener: GetMyDevicesInteractor.DevicesListener
) : (List<*>) -> Unit
{
	override fun invoke(list: List<*>)
	{
		listener.onDevicesLoaded(list as List<nz.co.alvorio.android.services.dto.Device>)
	}
}
