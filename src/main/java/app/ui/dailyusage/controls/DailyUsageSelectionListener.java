/*
 * Runs when the graph selects a day. It looks the day up in the graph adapter, then refreshes the
 * title, disclaimer, cost and units texts through the presenter's view. Beyond the dash fallback,
 * nothing updates until the application state holds account review periods. For a day being shown
 * it may also request half-hour usage and, if the day is not yet downloaded, reload daily usages.
 */
package app.ui.dailyusage.controls;

import android.view.View;

import au.com.koganenergy.android.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nz.co.alvorio.android.model.DailyUsage;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.ui.dailyusage.DailyUsageFragment;

import app.core.constants.DateUtils2;
import app.core.state.NumberFormats;
import app.presenter2.DailyUsagePresenter;

public final class DailyUsageSelectionListener implements Function1<Integer, Unit> {

    public final DailyUsageFragment dailyUsageFragment;

    public DailyUsageSelectionListener(DailyUsageFragment dailyUsageFragment) {
        this.dailyUsageFragment = dailyUsageFragment;
    }

    @Override
    public final Unit invoke(Integer integer) {
        DailyUsageFragment fragment = dailyUsageFragment;

        int index = integer;
        // Negative indexes are ignored, but an index at or past the list size still throws from
        // get.
        if (index >= 0) {
            DailyUsage usage = fragment.graphAdapter.getUsages().get(integer);

            // A null entry puts a dash in both summary texts and leaves the title and legend as
            // they were.
            if (usage == null) {
                fragment.costPerDayText.setText(R.string.dash);
                fragment.unitsPerDayText.setText(R.string.dash);
            } else {
                DailyUsagePresenter presenter = fragment.presenter;

                // While no review periods are loaded, the whole update is skipped and the screen
                // keeps the texts of the previously shown day.
                PeriodList reviewPeriods = presenter.applicationState.getAccountReviewPeriods();
                if ( reviewPeriods != null ){
                    presenter.showUsage( usage, true );
                    String title = DateUtils2.formatWeekdayDate( usage.getDate() );
                    ((DailyUsageFragment) presenter.view).graphTitleText.setText( title );

                    // show disclaimer
                    if (usage.getUsagePeriod() == reviewPeriods.currentPeriod().getPeriodId()) {
                        // One of four disclaimers is picked from two choices: whether the day's
                        // period id equals the current period's, and whether
                        // presenter.hasAnnotations is set, which chooses the smart wording over
                        // the basic one.
                        if (presenter.hasAnnotations) {
                            ((DailyUsageFragment) presenter.view).legendText.setText( R.string.dailyUsage_smartCurrentDisclaimer );
                        } else {
                            ((DailyUsageFragment) presenter.view).legendText.setText( R.string.dailyUsage_basicCurrentDisclaimer );
                        }
                    } else {
                        if (presenter.hasAnnotations) {
                            ((DailyUsageFragment) presenter.view).legendText.setText( R.string.dailyUsage_smartPreviousDisclaimer );
                        } else {
                            ((DailyUsageFragment) presenter.view).legendText.setText( R.string.dailyUsage_basicPreviousDisclaimer );
                        }
                    }


                    // Padded days skip the figures and reset the summary texts instead. A NaN cost
                    // or unit count is shown as 0, so a missing value reads as zero rather than
                    // NaN.
                    if( !usage.isPaddedDay() ) {
                        float cost = (Double.isNaN(usage.getCost())) ? 0f : usage.getCost();
                        float units = (Double.isNaN(usage.getUnits())) ? 0f : usage.getUnits();

                        String tracking = presenter.tracker.accountUnitLabel(presenter.applicationState.getSelectedAccount());
                        DailyUsageFragment summaryView = (DailyUsageFragment) presenter.view;
                        summaryView.unitsPerDayText.setText(summaryView.getString(R.string.billing_unit, Float.valueOf(units), tracking));
                        summaryView.costPerDayText.setText(NumberFormats.dollarFormat.format(cost));
                        // The legend is made visible only on this branch; the padded-day branch
                        // leaves visibility to resetSummaryText.
                        summaryView.legendText.setVisibility(View.VISIBLE);
                    } else {
                        ((DailyUsageFragment) presenter.view).resetSummaryText();
                    }

                    if ( presenter.hasAnnotations ) {

                        // load half hour usage
                        presenter.updateHalfHourUsage(usage);
                    }

                    // update if needed, not for padded or loading
                    if (!usage.isDownloaded() && !usage.isPaddedDay() && !usage.isDownloading) {
                        // No day is passed, only the selected property and the review periods, so
                        // the reload is not limited to this usage.
                        presenter.loadDailyUsages( presenter.applicationState.getSelectedProperty(), presenter.applicationState.getAccountReviewPeriods(), true);
                    }

                }
            }
        }
        // Unit is returned on every path, including the ignored negative index and the missing
        // review periods.
        return Unit.INSTANCE;
    }
}
