/*
 * Display contract for the make-payment screen. It covers progress, the amount owing with payable
 * or nothing-owing states, payment method details, pending and success results, and errors given
 * as a resource id or text.
 */
package q.a.a.a.v.m0.makepayment;

import nz.co.alvorio.android.services.exception.AbstractServiceError;

public interface MakePaymentView {
    void hideProgress();

    void setSubmitEnabled(boolean enabled);

    void showAmountOwing(double amount, String label);

    void showErrorMessage(int messageId, AbstractServiceError error);

    void showErrorText(CharSequence message, AbstractServiceError error);

    void showNothingOwingState();

    void showPayEnabled(boolean enabled, Number amount);

    void showPayableState();

    void showPaymentMethod(String label, String account, boolean requiresComplianceInfo, boolean requiresComplianceAcceptance, String complianceMessage, String surchargeDisclaimer);

    void showPendingMessage(int transactionId);

    void showProgress();

    void showRetryPrompt();

    void showSuccess();
}
