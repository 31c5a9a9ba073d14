/*
 * Wraps a PaymentDatePresenter listener as a (Throwable) -> Unit so that stream errors reach its
 * onError.
 */
package nz.co.alvorio.android.interactor

import app.presenter.PaymentDatePresenter.Listener as PaymentDateListener

public class PaymentDateErrorFunction(private val listener: PaymentDateListener) : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    listener.onError(error)
  }
}
