/*
 * Success function for payment dates: the PaymentDates value goes unchanged to onPaymentDates, so
 * the listener can be used wherever a (PaymentDates) -> Unit is expected.
 */
package nz.co.alvorio.android.interactor

import app.presenter.PaymentDatesPresenter.PaymentDatesListener
import nz.co.alvorio.android.model.PaymentDates

public class PaymentDatesListenerFunction(private val listener: PaymentDatesListener) : (PaymentDates) -> Unit {
  override fun invoke(paymentDates: PaymentDates) {
    listener.onPaymentDates(paymentDates)
  }
}
