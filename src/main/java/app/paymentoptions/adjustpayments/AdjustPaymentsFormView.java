/*
 * Setters that fill the adjust-payments form: amount and hint, card number, expiry and security
 * code, a colour given as three float channels, and input errors.
 */
package app.paymentoptions.adjustpayments;

public interface AdjustPaymentsFormView {
  void setHint(String amountHint);
  void setAmount(double amount);
  void setColor(float red, float green, float blue);
  void showInputError(String input, String message);
  void setCardNumber(String number);
  void setExpiryDate(String date);
  void setSecurityCode(String code);
}
