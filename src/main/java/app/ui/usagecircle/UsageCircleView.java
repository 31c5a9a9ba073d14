/*
 * Operations the usage circle presenter and its host call on the circle. They read back the last
 * shown values, switch or animate between day and dollar modes, and render each display state.
 */
package app.ui.usagecircle;

import nz.co.alvorio.android.ui.dashboard.PeriodData;

public interface UsageCircleView {

    float getDollarValue();

    float getDayValue();

    void setShowingDays(boolean show);

    /**
     * Has no methods; UsageCircleViewImpl casts its listener to UsageCircleAdapter to reach the
     * real callbacks.
     */
    interface ViewListener {
        
    }

    void notifyViewSwapped(boolean showingDays);

    void animateDollars(float fromValue, float toValue);

    void refresh(boolean animate);

    void bind(PeriodData period, boolean showDays);

    void showDollars(float dollarValue);

    void flipToDollars();

    void flipToDays();

    void showDays(float dayValue);

    void showCost(float totalCost);

    void showForecastCost(float simpleCost);

    void showAhead();

    void showBehind();

    void showPrePurchased(float prePurchased);

    void animateDays(float fromDays, float toDays);

    void showLooksGood();

    void hideLooksGood();
}
