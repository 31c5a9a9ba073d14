/*
 * Wraps one MessageTag, which TariffPresenterFactory reads when building a SessionPresenter.
 */
package app.di;

import app.ui.contract.MessageTag;

public class PaymentDataHolder {

  public final MessageTag paymentData;

  public PaymentDataHolder(MessageTag paymentData) {
    this.paymentData = paymentData;
  }
}
