/*
 * Wraps a SwitchingMediaCallback as a (Throwable) -> Unit that forwards errors to onError.
 */
package nz.co.alvorio.android.interactor

import app.presenter.SwitchingMediaLoader.SwitchingMediaCallback

public class SwitchingMediaErrorFunction(private val listener: SwitchingMediaCallback) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    listener.onError(error)
  }
}
