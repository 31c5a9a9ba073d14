/*
 * Callbacks a payment-options list screen exposes: the selected row and its progress and error
 * states.
 */
package app.paymentoptions;

public interface PaymentOptionsListView {
  void setSelectedIndex(int index);
  void showProgress();
  void hideProgress();
  void showListError();
}
