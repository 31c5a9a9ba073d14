package nz.co.alvorio.android.ui.solar

class HalfHourReadErrorHandler(
        private val listener: GetHalfHourReadForCurrentPropertyInteractor.SolarInteractorCallback
) : (Throwable) -> Unit {

    /**
     * Every error goes to the listener unchanged.
     */
    override fun invoke(error: Throwable) {
        listener.onError(error)
    }

}
