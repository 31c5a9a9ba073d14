/*
 * Lists the display calls a property card view accepts; of these, PropertyCardPresenter uses only
 * setUtilityType, hideUtilityText and setAddress.
 */
package app.ui.accountselector.cards;

import android.graphics.drawable.Drawable;

/**
 * The text block of a property card (implemented by UtilityTextView).
 */
public interface PropertyCardSource {

    void showConsumerCount(int consumers);

    /**
     * At most one flag is true when called from PropertyCardPresenter.
     */
    void setUtilityType(boolean isElectricity, boolean isGas);

    void hideUtilityText();

    void setAddress(String address);

    void setAddressConsumerCount(int consumers);

    void hideAddress();

    void showSwitchingIn();

    void showSwitchingOut();

    void showAwaitingSwitchOut();

    void hideClarification();

    void setAccountUnavailable(boolean unavailable);

    /**
     * listItem carries the row's warning icon, which may be null.
     */
    void setStatus(String daysWithoutAMeterRead, AccountListItem listItem, Drawable drawable,
                   int daysWithoutAMeterReadStatusColour);

    void setTextColor(int colour);

    void enable();

    void disable();
}
