/*
 * Subscribes on an Otto bus to BillingPeriodSelected events and fills an InsightsView from the
 * selected period and the matching period a year earlier. When readOnly is set, it skips the chart
 * and last-year sections and only hides progress. It still shows the current period's figures in
 * that case. Both periods are stored in fields so they survive until the next event.
 */
package app.presenter2;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.AverageYearlyBilling;
import nz.co.alvorio.android.model.BillingPeriod;

import app.core.constants.DateUtils2;
import app.core.rx.BillingPeriodSelected;
import app.core.state.ApplicationState;
import app.display.UnitLabelSource;
import app.insights.InsightsView;

public final class BillingSummaryPresenter {

    public final InsightsView view;
    public final com.squareup.otto.Bus bus;
    public final ApplicationState state;
    public final UnitLabelSource billingUnitFormatter;
    /**
     * True turns off the chart, comparison and yearly-average sections; the current-period figures
     * are still shown.
     */
    public final boolean readOnly;

    public BillingPeriod currentPeriod;
    public BillingPeriod lastYearPeriod;

    public BillingSummaryPresenter(InsightsView mView, com.squareup.otto.Bus mBus, ApplicationState mState, UnitLabelSource billingUnitFormatter, boolean AReadOnly) {
        view = mView;
        bus = mBus;
        state = mState;
        this.billingUnitFormatter = billingUnitFormatter;
        readOnly = AReadOnly;
    }

    @com.squareup.otto.Subscribe
    public final void onEvent(BillingPeriodSelected event) {
        final Account account = state.getSelectedAccount();
        // For example, an account with 2 open properties counts as multi-property, and the
        // last-year lookup and yearly average are computed on that basis.
        final boolean isMultiProperty = account.getOpenProperties().size() > 1;

        BillingPeriod selected = event.billingPeriod;
        currentPeriod = selected;
        // A null selection clears both periods, and the rest of the handler then updates nothing.
        lastYearPeriod = selected != null ? selected.findMatchingPeriodLastYear(state.getBillingPeriods(), isMultiProperty) : null;

        String unitLabel = billingUnitFormatter.accountUnitLabel(account);

        if (currentPeriod != null) {
            if (!readOnly) {
                // Single property: setChartEnabled(lastYear != null), then resetChart below.
                // Multi-property with consumerId 5: setChartEnabled and showEmptyState, then
                // showChart below. Multi-property with consumerId 0: hideChart, then resetChart
                // and showEmptyState below.
                if (!isMultiProperty || currentPeriod.getConsumerId() != 0) {
                    view.setChartEnabled(lastYearPeriod != null);
                    if (isMultiProperty) {
                        view.showEmptyState();
                    }
                } else {
                    view.hideChart();
                }

                if (currentPeriod.getConsumerId() != 0 && isMultiProperty) {
                    view.showChart();
                } else {
                    view.resetChart();
                    if (isMultiProperty) {
                        view.showEmptyState();
                    }
                }

                // Passing null clears each last-year field, so values from an earlier period are
                // not left on screen.
                if (lastYearPeriod != null) {
                    view.showTotalSavings(lastYearPeriod.averagePricePerDay);

                    view.showAverageCost((double) lastYearPeriod.getTotalValue());

                    view.showCostWithLabel(lastYearPeriod.averageUnitsPerDay, unitLabel);

                    view.showOptionalAmount(lastYearPeriod.totalUnits, unitLabel);
                } else {
                    view.showTotalSavings(null);
                    view.showAverageCost(null);
                    view.showCostWithLabel(null, unitLabel);
                    view.showOptionalAmount(null, unitLabel);
                }

                AverageYearlyBilling averageYearlyBilling = state.getBillingPeriods().getAverageYearlyBilling(isMultiProperty);
                view.showTitleWithCount(DateUtils2.formatMonthYear(averageYearlyBilling.getLastYearStartDate()), averageYearlyBilling.getLastYearNumberOfMonths());

                // -1 marks a missing yearly average
                if (averageYearlyBilling.getLastYearAverageCostPerDay() != -1.0F && averageYearlyBilling.getLastYearAverageKWHPerDay() != -1.0F) {
                    view.showTotalSpend((double) averageYearlyBilling.getLastYearAverageCostPerDay());
                    view.showAmountWithLabel((double)averageYearlyBilling.getLastYearAverageKWHPerDay(), unitLabel);
                } else {
                    view.showTotalSpend(null);
                    view.showAmountWithLabel(null, unitLabel);
                }
            } else {
                // Read-only mode shows no chart or comparison, so ending the progress indicator is
                // all that is needed here.
                view.hideProgress();
            }

            // These current-period calls run in both modes.
            view.setLoadingVisible(currentPeriod.isClosed());

            view.showUsageRate(currentPeriod.averagePricePerDay);

            view.showPercentage(currentPeriod.getTotalValue());

            view.showRateWithLabel(currentPeriod.averageUnitsPerDay, unitLabel);

            view.showLabel(currentPeriod.totalUnits, unitLabel);
        }

    }

}
