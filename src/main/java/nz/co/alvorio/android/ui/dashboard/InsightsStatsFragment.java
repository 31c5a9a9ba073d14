/*
 * Fragment that fills a three-row statistics panel for the InsightsView callbacks, each row
 * holding cost and usage text views. onCreate injects dependencies through the application's
 * apiComponent with a TopUpViewModule wrapping this fragment. onViewCreated looks up every text
 * view, and the presenter is registered on its bus only between onResume and onPause. Every
 * show/hide callback dereferences view fields that stay null until onViewCreated runs, so a
 * callback arriving before the view exists throws NullPointerException. Nullable numbers are shown
 * as "-" instead of being formatted.
 */
package nz.co.alvorio.android.ui.dashboard;

import android.os.Bundle;
import android.view.View;

import java.util.Locale;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import app.di.TopUpViewModule;
import app.core.state.NumberFormats;
import app.presenter2.BillingSummaryPresenter;
import app.insights.InsightsView;

public final class InsightsStatsFragment extends BaseFragment implements InsightsView {

    @Override
    public final void showTotalSpend(final Double value) {
        // A null total is shown as "-" in costPerDay3; otherwise it is formatted with the shared
        // dollarFormat.
        if (value != null) {
            TextView textView = costPerDay3;
            textView.setText(NumberFormats.dollarFormat.format(value.doubleValue()));
            return;
        }
        TextView costPerDay3 = this.costPerDay3;
        costPerDay3.setText("-");
    }

    @Override
    public final void showTotalSavings(final Double value) {
        // Same null handling as showTotalSpend, but the text goes to costPerDay2.
        if (value != null) {
            TextView textView = costPerDay2;
            textView.setText(NumberFormats.dollarFormat.format(value.doubleValue()));
            return;
        }
        TextView costPerDay2 = this.costPerDay2;
        costPerDay2.setText("-");
    }

    /**
     * The primitive rate cannot be null, so there is no "-" fallback; it always goes to
     * costPerDay1 as a dollar amount.
     */
    @Override
    public final void showUsageRate(final double rate) {
        TextView textView = costPerDay1;
        textView.setText(NumberFormats.dollarFormat.format(rate));
    }

    @Override
    public final void hideProgress() {
        // GONE takes comparisonLayout out of the layout, so surrounding views close the gap;
        // nothing in this class makes it visible again.
        View view = comparisonLayout;
        view.setVisibility(View.GONE);
    }

    @Override
    public final void setLoadingVisible(boolean actual) {
        // true picks the plain period-average heading and false the estimated variant; only the
        // text changes, not visibility.
        TextView textView = heading1;
        textView.setText(actual ? R.string.average_for_period : R.string.average_for_period_estimated);
    }

    /**
     * Read in onResume and onPause for bus registration but never assigned in this class, so it
     * must be set by the injection in onCreate before the fragment resumes.
     */
    public BillingSummaryPresenter mPresenter;

    public TextView heading1;

    public TextView costPerDay1;

    public TextView costDescription1;

    public TextView totalCost1;

    public TextView usagePerDay1;

    public TextView usageDescription1;

    public TextView totalUsage1;

    public TextView costPerDay2;

    public TextView costDescription2;

    public TextView totalCost2;

    public TextView usagePerDay2;

    public TextView usageDescription2;

    public TextView totalUsage2;

    public TextView heading3;

    public TextView costPerDay3;

    public TextView costDescription3;

    public TextView usagePerDay3;

    public TextView usageDescription3;

    /**
     * Only used by hideProgress.
     */
    public View comparisonLayout;

    public InsightsStatsFragment() {
        super();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_insights_stats_p4;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The presenter is registered only while the fragment is resumed
        mPresenter.bus.register(mPresenter);
    }

    /**
     * Mirrors onResume so the presenter stops receiving bus events while the fragment is not in
     * the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        mPresenter.bus.unregister(mPresenter);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        viewCreated = true;
        View heading1View = view.findViewById(R.id.insightsStatsHeading1);
        heading1 = (TextView) heading1View;
        // Each row container reuses the same child ids, so lookups are scoped to the row view;
        // searching from the root would return the first matching child every time.
        View row1 = view.findViewById(R.id.insightsStatsRow1);
        View costPerDay1View = row1.findViewById(R.id.insightsStatsCost);
        costPerDay1 = (TextView) costPerDay1View;
        View costDescription1View = row1.findViewById(R.id.insightsStatsCostDescription);
        costDescription1 = (TextView) costDescription1View;
        View totalCost1View = row1.findViewById(R.id.insightsStatsTotalCost);
        totalCost1 = (TextView) totalCost1View;
        View usagePerDay1View = row1.findViewById(R.id.insightsStatsUsage);
        usagePerDay1 = (TextView) usagePerDay1View;
        View usageDescription1View = row1.findViewById(R.id.insightsStatsUsageDescription);
        usageDescription1 = (TextView) usageDescription1View;
        View totalUsage1View = row1.findViewById(R.id.insightsStatsTotalUsage);
        totalUsage1 = (TextView) totalUsage1View;
        View row2 = view.findViewById(R.id.insightsStatsRow2);
        View costPerDay2View = row2.findViewById(R.id.insightsStatsCost);
        costPerDay2 = (TextView) costPerDay2View;
        View costDescription2View = row2.findViewById(R.id.insightsStatsCostDescription);
        costDescription2 = (TextView) costDescription2View;
        View totalCost2View = row2.findViewById(R.id.insightsStatsTotalCost);
        totalCost2 = (TextView) totalCost2View;
        View usagePerDay2View = row2.findViewById(R.id.insightsStatsUsage);
        usagePerDay2 = (TextView) usagePerDay2View;
        View usageDescription2View = row2.findViewById(R.id.insightsStatsUsageDescription);
        usageDescription2 = (TextView) usageDescription2View;
        View totalUsage2View = row2.findViewById(R.id.insightsStatsTotalUsage);
        totalUsage2 = (TextView) totalUsage2View;
        // Row 3 has its own heading and no total-cost or total-usage view, so only four children
        // are looked up in it.
        View heading3View = view.findViewById(R.id.insightsStatsHeading3);
        heading3 = (TextView) heading3View;
        View row3 = view.findViewById(R.id.insightsStatsRow3);
        View costPerDay3View = row3.findViewById(R.id.insightsStatsCost);
        costPerDay3 = (TextView) costPerDay3View;
        View costDescription3View = row3.findViewById(R.id.insightsStatsCostDescription);
        costDescription3 = (TextView) costDescription3View;
        View usagePerDay3View = row3.findViewById(R.id.insightsStatsUsage);
        usagePerDay3 = (TextView) usagePerDay3View;
        View usageDescription3View = row3.findViewById(R.id.insightsStatsUsageDescription);
        usageDescription3 = (TextView) usageDescription3View;
        View comparisonLayoutView = view.findViewById(R.id.comparisonLayout);
        comparisonLayout = comparisonLayoutView;
    }

    @Override
    public final void showEmptyState() {
        // INVISIBLE keeps the space of the row-3 usage views in the layout, unlike GONE.
        usagePerDay3.setVisibility(View.INVISIBLE);
        usageDescription3.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showPercentage(final float percentage) {
        // The float goes through dollarFormat, so the total-cost string receives it as a
        // dollar-formatted amount, not as a percent.
        TextView textView = costDescription1;
        textView.setText(R.string.insights_stats_cost_description);
        totalCost1.setFormattedText(R.string.insights_stats_total_cost, NumberFormats.dollarFormat.format(percentage));
    }

    @Override
    public final void showAverageCost(final Double value) {
        // With a value, row 2 shows the total-cost description and makes totalCost2 visible; with
        // null it falls back to the per-day description and collapses totalCost2 with GONE until a
        // later non-null call.
        if (value != null) {
            TextView textView = costDescription2;
            textView.setText(R.string.insights_stats_cost_description);
            totalCost2.setFormattedText(R.string.insights_stats_total_cost, NumberFormats.dollarFormat.format(value.doubleValue()));
            totalCost2.setVisibility(View.VISIBLE);
            return;
        }
        TextView textView = costDescription2;
        textView.setText(R.string.balance_stats_cost_per_day);
        totalCost2.setVisibility(View.GONE);
    }

    @Override
    public final void setChartEnabled(boolean addTotalForPeriod) {
        // Shows the usage views of all three rows; totalUsage2 is left untouched unless the flag
        // is true, so a GONE set by showOptionalAmount(null) survives a call with false.
        usagePerDay1.setVisibility(View.VISIBLE);
        usageDescription1.setVisibility(View.VISIBLE);
        totalUsage1.setVisibility(View.VISIBLE);
        usagePerDay2.setVisibility(View.VISIBLE);
        usageDescription2.setVisibility(View.VISIBLE);

        usagePerDay3.setVisibility(View.VISIBLE);
        usageDescription3.setVisibility(View.VISIBLE);
        if (addTotalForPeriod) {
            totalUsage2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showLabel(final int count, final String days) {
        TextView textView = usageDescription1;
        textView.setText(R.string.insights_stats_usage_description);
        // count and days fill the total-usage format string for row 1, in that order.
        totalUsage1.setFormattedText(R.string.insights_stats_total_usage, count, days);
    }

    @Override
    public final void showAmountWithLabel(final Double amount, final String days) {
        // A null amount shows "-"; otherwise it is formatted with one decimal and combined with
        // days in the kWh string for usagePerDay3.
        if (amount != null) {
            usagePerDay3.setFormattedText(R.string.balance_Stats_unit_kwh, NumberFormats.oneDecimalFormat.format(amount.doubleValue()), days);
        } else {
            TextView textView = usagePerDay3;
            textView.setText("-");
        }
    }

    @Override
    public final void hideChart() {
        // Hides only usage views, including totalUsage2 unconditionally; the cost views of every
        // row are left as they are.
        usagePerDay1.setVisibility(View.INVISIBLE);
        usageDescription1.setVisibility(View.INVISIBLE);
        totalUsage1.setVisibility(View.INVISIBLE);
        usagePerDay2.setVisibility(View.INVISIBLE);
        usageDescription2.setVisibility(View.INVISIBLE);
        totalUsage2.setVisibility(View.INVISIBLE);
        usagePerDay3.setVisibility(View.INVISIBLE);
        usageDescription3.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showTitleWithCount(final String title, final int count) {
        TextView textView = heading3;
        // Formatted with the device's default locale; title fills the first placeholder and count
        // the second.
        textView.setText(String.format(
                Locale.getDefault(),
                getString(R.string.average_from_to_current),
                title,
                count)
        );
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlvorioApplication application = getAlvorioApplication();
        // Injection runs after super.onCreate and before onViewCreated, so injected fields are
        // ready for the later lifecycle callbacks.
        application.apiComponent.createInsightsStats(new TopUpViewModule(this)).inject(this);
    }

    @Override
    public final void showChart() {
        // Reverses resetChart for the same five row-3 views.
        heading3.setVisibility(View.VISIBLE);
        costPerDay3.setVisibility(View.VISIBLE);
        costDescription3.setVisibility(View.VISIBLE);
        usagePerDay3.setVisibility(View.VISIBLE);
        usageDescription3.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showOptionalAmount(final Integer value, final String days) {
        // Same pattern as showAverageCost for the usage side of row 2: null switches to the
        // per-day kWh description and collapses totalUsage2 with GONE.
        if (value != null) {
            TextView textView = usageDescription2;
            textView.setText(R.string.insights_stats_usage_description);
            totalUsage2.setFormattedText(R.string.insights_stats_total_usage, value, days);
        } else {
            TextView textView = usageDescription2;
            textView.setText(R.string.balance_stats_kwh_per_day);
            totalUsage2.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showCostWithLabel(final Double cost, final String days) {
        // The value is written to usagePerDay2 through the one-decimal kWh string; null shows "-".
        if (cost != null) {
            usagePerDay2.setFormattedText(R.string.balance_Stats_unit_kwh, NumberFormats.oneDecimalFormat.format(cost.doubleValue()), days);
        } else {
            TextView textView = usagePerDay2;
            textView.setText("-");
        }
    }

    @Override
    public final void showRateWithLabel(final double rate, final String days) {
        // Row 1 counterpart of showCostWithLabel, with no null case because rate is primitive.
        usagePerDay1.setFormattedText(R.string.balance_Stats_unit_kwh, NumberFormats.oneDecimalFormat.format(rate), days);
    }

    @Override
    public final void resetChart() {
        // INVISIBLE keeps row 3's space, so showChart can restore it without the layout shifting.
        heading3.setVisibility(View.INVISIBLE);
        costPerDay3.setVisibility(View.INVISIBLE);
        costDescription3.setVisibility(View.INVISIBLE);
        usagePerDay3.setVisibility(View.INVISIBLE);
        usageDescription3.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
