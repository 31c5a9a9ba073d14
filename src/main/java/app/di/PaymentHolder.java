/*
 * Holds a LocationTag that can be reassigned; ReceiptPresenterFactory receives this holder as its
 * module.
 */
package app.di;

import app.ui.contract.LocationTag;

public class PaymentHolder {
  public LocationTag payment;

  public PaymentHolder(LocationTag payment) {
    this.payment = payment;
  }
}
