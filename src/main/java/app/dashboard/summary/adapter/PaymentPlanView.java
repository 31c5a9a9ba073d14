/*
 * Contract for a payment plan card view: show methods for each text field, a loading state, and
 * opening adjust-payment for an account.
 */
package app.dashboard.summary.adapter;

public interface PaymentPlanView {
    void showDescription(String description);

    void showTitle(String title);

    void showFrequency(String frequency);

    void showAmount(String amount);

    void showLoading();

    void openAdjustPaymentFor(String accountNumber);
}
