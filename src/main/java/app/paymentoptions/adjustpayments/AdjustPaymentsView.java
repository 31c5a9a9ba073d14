/*
 * Everything a presenter can ask the adjust-payments screen to display: summaries, confirmations
 * with amount and date, notices, warnings, errors, a date picker, payment methods, dialogs and
 * screen exit.
 */
package app.paymentoptions.adjustpayments;

import nz.co.alvorio.android.model.Action;

public interface AdjustPaymentsView {
  void clearSelection();
  void refresh();
  void showSummary(String subtitle, String reference);
  void finishScreen();
  /**
   * The Action passed in comes with the message, so the view can show the prompt together with the
   * action.
   */
  void showActionPrompt(String message, Action action);
  void showConfirmation(String message, String amount, String date);
  void showNotice(String header, String description);
  void showWarning(String message);
  void showDatePicker();
  void showSuggestHelp();
  void showPending();
  void showMessage(String message);
  void hideKeyboard();
  void dismissDialog();
  void setPaymentReference(String value);
  void setTitle2(String value);
  void hideLoading();
  void showSuccess();
  void showSubtitle(String text);
  void setConfirmButtonText(String text);
  void showPaymentMethods();
  void openUrl(String value);
  void showEmptyState();
  void showDialog(String message);
  void showAmountError(String errorMessage);
}
