/*
 * LiveData observer that fills the statistics fragment's widgets from one BucketedPeriod. Bin
 * concepts go to the adapter, cost and kWh usage are formatted, a disclaimer string is chosen, and
 * the usage type decides which of the content, no-data and progress views shows. ApplicationState
 * supplies the account's review periods, which show whether the period is current, and the
 * selected property, which shows whether the meter is smart.
 */
package app.jalnetia;

import android.view.View;

import java.util.Calendar;

import app.core.state.ApplicationState;
import app.core.state.NumberFormats;
import au.com.koganenergy.android.app.R;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;
import nz.co.alvorio.android.ui.jalnetia.JalneTiaStatisticsFragment;

/**
 * Redraws the statistics fragment for each emitted period. A null emission is ignored, and the
 * view must be a JalneTiaStatisticsFragment.
 */
public class JalneTiaPeriodObserver implements androidx.lifecycle.Observer
{

    public final ApplicationState accountManager;
    public final JalneTiaView view;
    public final androidx.lifecycle.LifecycleOwner lifecycle;
    public final JalneTiaStatisticsViewModel viewModel;

    public JalneTiaPeriodObserver(JalneTiaView view, androidx.lifecycle.LifecycleOwner lifecycle, JalneTiaStatisticsViewModel viewModel, ApplicationState accountManager)
    {
        this.view = view;
        this.lifecycle = lifecycle;
        this.viewModel = viewModel;
        this.accountManager = accountManager;
    }

    @Override
    public void onChanged(Object obj)
    {

        final BucketedPeriod bucketedPeriod = (BucketedPeriod) obj ;
        if(bucketedPeriod != null)
        {
            // The period counts as not current when there are no review periods, when it has no
            // calendar, or when its date matches no period (a negative index).
            PeriodList periods = accountManager.getAccountReviewPeriods();
            boolean isCurrentPeriod = false;
            if(periods != null)
            {
                Calendar calendar = bucketedPeriod.getCalendar();
                if(calendar != null)
                {
                    int index = periods.findIndexForDate(calendar.getTime());
                    if (index >= 0)
                        isCurrentPeriod = periods.get(index).isCurrent();
                }
            }
            final Property property = accountManager.getSelectedProperty();
            // A missing property counts as a non-smart meter.
            final boolean isSmartUsage = property != null && property.isSmartMeter;
            String date = bucketedPeriod.getPeriodName();

            UsageConceptAdapter adapter = ((JalneTiaStatisticsFragment) view).binAdapter;

            adapter.update(bucketedPeriod.getConcepts());

            float infoCost = bucketedPeriod.getCost();
            ((JalneTiaStatisticsFragment) view).costView.setText(NumberFormats.dollarFormat.format(infoCost));

            float infoUsage = bucketedPeriod.getUsage();
            // Detail/disclaimer
            final int disclaimerMessage;
            // The two flags pick one of four strings: smart and current gives smartCurrent, smart
            // only gives smartPrevious, current only gives basicCurrent, and neither gives
            // basicPrevious.
            if (isSmartUsage && isCurrentPeriod) {
                disclaimerMessage = R.string.dailyUsage_smartCurrentDisclaimer;
            } else if (isSmartUsage) {
                disclaimerMessage = R.string.dailyUsage_smartPreviousDisclaimer;
            } else if (isCurrentPeriod) {
                disclaimerMessage = R.string.dailyUsage_basicCurrentDisclaimer;
            } else {
                disclaimerMessage = R.string.dailyUsage_basicPreviousDisclaimer;
            }

            ((JalneTiaStatisticsFragment) view).usageView.setFormattedText(R.string.stats_unit_kwh, NumberFormats.oneDecimalFormat.format(infoUsage));

            JalneTiaStatisticsFragment statisticsV = ((JalneTiaStatisticsFragment) view);
            if (disclaimerMessage == 0) {
                statisticsV.disclaimerView.setVisibility(View.GONE);
            } else {
                // With an int argument, setText takes a string resource id, not a number to print.
                statisticsV.disclaimerView.setText(disclaimerMessage);
                statisticsV.disclaimerView.setVisibility(View.VISIBLE);
            }

            // Each case makes exactly one of the three views VISIBLE: ACTUAL shows the content,
            // MISSING the no-data view and SKELETON the progress bar. A usage type with no case
            // here keeps the visibility from the previous emission.
            switch (bucketedPeriod.getUsageType()) {
                case ACTUAL:
                    ((JalneTiaStatisticsFragment) view).containerView.setVisibility(View.VISIBLE);
                    ((JalneTiaStatisticsFragment) view).noDataView.setVisibility(View.GONE);
                    ((JalneTiaStatisticsFragment) view).progressBar.setVisibility(View.GONE);
                    break;
                case MISSING:
                    ((JalneTiaStatisticsFragment) view).containerView.setVisibility(View.GONE);
                    ((JalneTiaStatisticsFragment) view).noDataView.setVisibility(View.VISIBLE);
                    ((JalneTiaStatisticsFragment) view).progressBar.setVisibility(View.GONE);
                    break;
                case SKELETON:
                    ((JalneTiaStatisticsFragment) view).containerView.setVisibility(View.GONE);
                    ((JalneTiaStatisticsFragment) view).noDataView.setVisibility(View.GONE);
                    ((JalneTiaStatisticsFragment) view).progressBar.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
