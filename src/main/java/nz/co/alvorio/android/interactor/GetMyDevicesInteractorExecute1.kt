package nz.co.alvorio.android.interactor

import app.core.shared.base.presenter.GetMyDevicesInteractor

class GetMyDevicesInteractorExecute1(
	private val listener: GetMyDevicesInteractor.DevicesListener
) : (List<*>) -> Unit
{
	// Forwards the loaded list as is, with untyped elements.
	override fun invoke(list: List<*>)
	{
		listener.onDevicesLoaded(list)
	}
}
