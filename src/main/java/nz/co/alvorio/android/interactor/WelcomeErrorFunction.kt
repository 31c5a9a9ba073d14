/*
 * Presents a WelcomeCallback as a (Throwable) -> Unit that sends errors to onError.
 */
package nz.co.alvorio.android.interactor

import app.presenter.WelcomePresenter.WelcomeCallback

public class WelcomeErrorFunction(private val listener: WelcomeCallback) : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    listener.onError(error)
  }
}
