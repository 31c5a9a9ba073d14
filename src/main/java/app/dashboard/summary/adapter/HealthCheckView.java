/*
 * Contract HealthCheckCardView implements: methods that fill or hide the card's text and button,
 * and two that open other screens.
 */
package app.dashboard.summary.adapter;

public interface HealthCheckView {
    void showTitle(String title);

    void showSubheading(String subheading);

    void hideSubheading();

    void showMessage(String message);

    void showActionButton(String buttonText, String type);

    void openMeterReading();

    void openAdjustPayment();
}
