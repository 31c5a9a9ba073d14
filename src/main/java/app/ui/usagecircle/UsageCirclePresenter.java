/*
 * Decides what the usage circle shows for one billing period and drives a UsageCircleView.
 * setShowDays picks the mode and renders it: a closed period shows its total cost, an open period
 * shows remaining days or a dollar balance with an ahead/behind label and a looks-good state, and
 * any other period shows pre-purchased credit or a forecast cost. The apply methods re-render
 * single animation frames within the mode chosen there.
 */
package app.ui.usagecircle;

import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.ui.dashboard.PeriodData;

public class UsageCirclePresenter {

    public boolean showDays;
    
    public final PeriodData periodData;
    public final UsageCircleView view;

    public UsageCirclePresenter(UsageCircleView view, PeriodData periodData) {
        this.view = view;
        this.periodData = periodData;
    }

    /**
     * A positive balance is reported as 0 once units used equal the total. For example, 3.5 with
     * total 120 and used 120 gives 0. Zero and negative balances pass through unchanged.
     */
    public final float zeroIfFullyPaid(float balance) {

        BillingPeriod period = periodData.billingPeriod;
        if (balance > 0 && period.getTotalValue() == period.getUnitsUsedValue()) {
            return 0;
        } else {
            return balance;
        }
    }

    /**
     * Frames are ignored unless day mode is on and the period is open, so a late day animation
     * cannot overwrite a dollar display.
     */
    public void applyAnimatedDays(float days) {
        if (showDays && periodData.isOpen()) {

            days = zeroIfFullyPaid(days);
            view.showDays(days);
            updateAheadOrBehind(days);
        }
    }

    /**
     * Dollar frames are dropped in day mode. Open periods show the balance with its ahead/behind
     * label; any other period falls back to pre-purchased or forecast cost.
     */
    public void applyAnimatedDollars(float dollars) {

        if (showDays) {
            return;
        }

        if (periodData.isOpen()) {
            view.showDollars(dollars);
            updateAheadOrBehind(dollars);

        } else {
            showCostOrPrePurchased(dollars);
        }
    }

    public void setShowDays(boolean showDays) {

        BillingPeriod period = periodData.billingPeriod;

        // Day mode is kept only for open periods, so animation frames for other periods take the
        // dollar path.
        this.showDays = showDays && periodData.isOpen();

        if (period.isClosed()) {
            view.showCost(period.getTotalValue());

        } else if (periodData.isOpen()) {

            if (showDays) {
                float days = (float) periodData.estimateRemainingBalance();
                days = zeroIfFullyPaid(days);
                view.showDays(days);
                updateAheadOrBehind(days);

            } else {
                float dollars = (float) periodData.getBalanceWithShopper();
                view.showDollars(dollars);
                updateAheadOrBehind(dollars);
            }

            period = periodData.billingPeriod;
            // Looks good needs covered cost, total and units used all equal.
            if (period.getCoveredCost() == period.getTotalValue() && period.getTotalValue() == period.getUnitsUsedValue()) {
                view.showLooksGood();

            } else {
                view.hideLooksGood();
            }

        } else {
            showCostOrPrePurchased((float) periodData.getBalanceWithShopper());
        }
    }

    /**
     * Zero counts as ahead; only a negative amount shows behind.
     */
    public final void updateAheadOrBehind(float amount) {

        if (amount < 0) {
            view.showBehind();

        } else {
            view.showAhead();
        }
    }

    /**
     * A zero amount means nothing was pre-purchased, so the period's total is shown as a forecast
     * cost instead.
     */
    public final void showCostOrPrePurchased(float prePurchased) {

        if (prePurchased == 0) {
            BillingPeriod period = periodData.billingPeriod;
            view.showForecastCost(period.getTotalValue());
        } else {
            view.showPrePurchased(prePurchased);
        }
    }
}
