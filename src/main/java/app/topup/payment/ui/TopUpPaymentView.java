/*
 * Display contract for the top-up payment screen, listing the progress, amount entry, payment
 * method, error and result calls that a presenter can make on the screen.
 */
package app.topup.payment.ui;

import nz.co.alvorio.android.services.exception.AbstractServiceError;

public interface TopUpPaymentView {
    void hideKeyboard();

    void hideProgress();

    /**
     * Receives an AmountInputFilter.AmountValidation, which is Valid with an amount, Reverted or
     * Invalid.
     */
    void onAmountValidated(AmountInputFilter.AmountValidation amountValidation);

    void setAmountEditable(boolean editable);

    void setAmountLimits(int first, int second, int third, int fourth);

    void setAutoPayEnabled(boolean enabled);

    void setProgressVisible(boolean visible);

    void setSubmitEnabled(boolean enabled);

    void showAmountError();

    void showAmountHint(int hint);

    void showAmountState(boolean enabled, boolean visible, Number amount);

    /**
     * Errors come either as a string resource id or as ready text, each paired with the service
     * error.
     */
    void showErrorMessage(int messageId, AbstractServiceError error);

    void showErrorResource(int messageId);

    void showErrorText(CharSequence message, AbstractServiceError error);

    void showNoPaymentMethod();

    void showPaymentMethod(String label, String account, boolean requiresComplianceInfo, boolean requiresComplianceAcceptance, String complianceMessage, String surchargeDisclaimer);

    void showPaymentMethodPicker();

    void showPendingMessage(int transactionId);

    void showProgress();

    void showRetryPrompt();

    void showSubmitting();

    void showSuccess();
}
