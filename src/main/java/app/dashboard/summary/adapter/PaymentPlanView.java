package app.dashboard.summary.adapter;

/**
 * Display and navigation calls for the payment plan card, including its loading and error states.
 */
public interface PaymentPlanView {
    void showAmount(String amount);

    void showFrequency(String frequency);

    void showDescription(String description);

    void showError(String error);

    void showLoading();

    void openAdjustPaymentFor(String accountNumber);
}
