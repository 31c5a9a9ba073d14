/*
 * Shows and hides loading, receives an AbstractServiceError, and reports code entry and skip,
 * next, decline, accept and dismiss actions.
 */
package app.ui.contract;

import nz.co.alvorio.android.services.exception.AbstractServiceError;

public interface ErrorView {

  public void showLoading();

  public void onServiceError(AbstractServiceError error);

  public void onCode(String code);

  public void onSkip();

  public void onNext();

  public void hideLoading();

  public void onDecline();

  public void onAccept();

  public void onDismissed();

}
