/*
 * Callbacks for the payment options screen: setup with a Context, plus loading and error display.
 */
package app.paymentoptions;

import android.content.Context;

public interface PaymentOptionsView {
  void initialize(Context context);
  void showLoading();
  void hideLoading();
  void showError();
}
