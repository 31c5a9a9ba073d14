/*
 * Turns a PaymentDatesListener into a (Throwable) -> Unit that hands each error to
 * onPaymentDatesError.
 */
package nz.co.alvorio.android.interactor

import app.presenter.PaymentDatesPresenter.PaymentDatesListener

public class PaymentDatesErrorFunction(private val listener: PaymentDatesListener) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    listener.onPaymentDatesError(error)
  }
}
