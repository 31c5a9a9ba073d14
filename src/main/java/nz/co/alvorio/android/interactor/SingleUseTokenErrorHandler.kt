/*
 * Lets a SingleUseTokenCallback act as a (Throwable) -> Unit by passing any error to its onError.
 */
package nz.co.alvorio.android.interactor

import app.presenter.SingleUseTokenInteractor.SingleUseTokenCallback

public class SingleUseTokenErrorHandler(
  private val listener: SingleUseTokenCallback) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    listener.onError(error)
  }
}
