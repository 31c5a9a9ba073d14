/*
 * Success function for a single use token that passes the token to onSuccess only when it is not
 * blank.
 */
package nz.co.alvorio.android.interactor

import app.presenter.SingleUseTokenInteractor.SingleUseTokenCallback

public class SingleUseTokenSuccessHandler(private val listener: SingleUseTokenCallback) : (String) -> Unit {
  override fun invoke(singleUseToken: String) {
    // An empty or whitespace-only token throws IllegalStateException instead, so onSuccess never
    // receives it.
    if (singleUseToken.isBlank()) {
      throw IllegalStateException("Server returned a blank Single Use Token.")
    }
    listener.onSuccess(singleUseToken)
  }
}
