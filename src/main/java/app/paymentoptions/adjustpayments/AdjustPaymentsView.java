package app.paymentoptions.adjustpayments;

import nz.co.alvorio.android.model.Action;

/**
 * Everything the adjust payments screen can be asked to show, from progress to confirmation.
 */
public interface AdjustPaymentsView {
  void clearSelection();
  void refresh();
  void showProgress();
  void hideProgress();
  void showSummary(String subtitle, String reference);
  void showSuggest();
  void showManual();
  void showDone();
  void finishScreen();
  void showActionPrompt(String message, Action action);
  /**
   * The amount and date are passed as strings, so any formatting happens before the call.
   */
  void showConfirmation(String message, String amount, String date);
  void showNotice(String header, String description);
  void setTitle(String title);
  void showWarning(String message);
  void presentChangeAmountAnnotation(String string);
  void showDatePicker();
  void displayReference(String reference);
  void showSuggestHelp();
  void showError(String message);
  void showPending();
  void resetForm();
  void setAmountText(String amount);
  void setDateText(String date);
  void showMessage(String message);
  void setDescription(String description);
}
