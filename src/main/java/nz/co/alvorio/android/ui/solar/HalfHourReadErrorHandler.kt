/*
 * Forwards any error from the half-hour read to the listener's onError callback, unchanged.
 */
package nz.co.alvorio.android.ui.solar

import q.a.a.a.v.solar.GetHalfHourReadForCurrentPropertyInteractor

class HalfHourReadErrorHandler(
        private val listener: GetHalfHourReadForCurrentPropertyInteractor.SolarInteractorCallback
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        listener.onError(error)
    }

}
