/*
 * Success function for a payment date update: of the UpdatedPaymentDate it receives, only
 * nextPaymentDate is passed on, through the listener's onDateLoaded.
 */
package nz.co.alvorio.android.interactor

import app.presenter.PaymentDatePresenter.Listener as PaymentDateListener
import nz.co.alvorio.android.services.dto.UpdatedPaymentDate

public class PaymentDateUpdatedHandler(private val listener: PaymentDateListener) : (UpdatedPaymentDate) -> Unit {

  override fun invoke(updatedPaymentDate: UpdatedPaymentDate) {
    listener.onDateLoaded(updatedPaymentDate.nextPaymentDate)
  }
}
