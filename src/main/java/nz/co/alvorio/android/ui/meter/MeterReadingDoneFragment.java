/*
 * Shows the result screen after a meter reading is sent. It shows one of three things: a
 * send-failure note, a supplied impact message, or a comparison of the billing period's total cost
 * and average daily usage against the values held from before the reading. onCreate reads the id,
 * pending flag, old cost, old daily units and message from saved state or arguments, injects the
 * presenter and copies rounded values onto it. onActivityCreated then picks a branch and fills the
 * views found in onViewCreated. Button clicks go to the host activity, which must implement
 * Listener, and demo sessions get an info menu that opens a tutorial.
 */
package nz.co.alvorio.android.ui.meter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.MeterRegister;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.DemoDialogFragment;
import nz.co.alvorio.android.ui.widget.overrides.Button;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import app.analytics.AnalyticsTracker;
import app.analytics.AppUtilsKt;
import app.core.constants.DateUtils2;
import app.core.state.NumberFormats;
import app.di.DelegateModule;
import app.meter.injection.MeterReadingComponent;
import app.meter.injection.MeterReadingDonePresenter;

public class MeterReadingDoneFragment extends BaseFragment implements MeterReadingComponent, View.OnClickListener
{
    /**
     * Bundle keys shared by onCreate and onSaveInstanceState, so arguments and saved state are
     * read and written under the same names.
     */
    private static final String ARG_CONSUMER_ID = "arg_consumer_id";
    private static final String ARG_IS_PENDING = "arg_is_pending";
    private static final String ARG_OLD_TOTAL_COST = "arg_old_total_cost";
    private static final String ARG_OLD_DAILY_UNITS = "arg_old_daily_units";
    private static final String ARG_IMPACT_MESSAGE = "arg_impact_message";

    /**
     * Unrounded copies of the arguments, kept so onSaveInstanceState can write them back; the
     * presenter only receives rounded copies of the two old values.
     */
    public int consumerId;
    public boolean isPending = false;
    public float oldTotalCost;
    public float oldDailyUnits;
    public String impactMessage;

    @Inject
    public AnalyticsTracker analytics;

    @Inject
    public MeterReadingDonePresenter presenter;

    /**
     * All view references are filled in onViewCreated and are null before it; onActivityCreated
     * and the set* helpers rely on them being set.
     */
    public TextView mainText;
    public TextView totalCostTitle;
    public TextView totalCostValue;
    public TextView oldTotalCostValue;
    public TextView dailyUsageValue;
    public TextView dailyUsageUnit;
    public TextView oldDailyUsageValue;
    public TextView unitsHeading;
    public View whatsChangedStats;
    public View headerCostAndUsageRow;
    public View newCostAndUsageRow;
    public View oldCostAndUsageRow;
    public View unitsValue;
    public Button initialDashboardButton;
    public View billingCycleButton;
    public View dailyUsageButton;

    /**
     * Set in onAttach from the host activity; onClick calls it without a null check, so the
     * fragment must be attached before clicks arrive.
     */
    public MeterReadingDoneFragment.Listener listener;
    public static final int DEFAULT_ZERO = 0;

    /**
     * Implemented by the host activity to react to the three navigation buttons; onClick maps each
     * button id to one of these methods.
     */
    public interface Listener {
        void onInitialDashboardClicked();
        void onBillingCycleClicked();
        void onDailyUsageClicked();
    }

    /**
     * Fails fast when the host does not implement Listener, rethrowing with the host's description
     * and the interface name so the cause is plain in the stack trace.
     */
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            listener = (MeterReadingDoneFragment.Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement "
                    + Listener.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is preferred over arguments so a recreated fragment keeps its values; on
        // first creation getArguments() must be non-null because args is used directly.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        consumerId = args.getInt(ARG_CONSUMER_ID);
        isPending = args.getBoolean(ARG_IS_PENDING);
        oldTotalCost = args.getFloat(ARG_OLD_TOTAL_COST);
        oldDailyUnits = args.getFloat(ARG_OLD_DAILY_UNITS);
        impactMessage = args.getString(ARG_IMPACT_MESSAGE);

        // Injection has to run before the presenter assignments below, since presenter is null
        // until this call.
        getAlvorioApplication().apiComponent.createMeterReadingDone(new DelegateModule(this)).inject(this);

        // Old values are rounded to the precision they are displayed with
        presenter.hasEstimate = isPending;
        // Locale.UK fixes the decimal separator as a point, which Float.valueOf needs to parse the
        // string back. For example, 12.3456 becomes "12.35" and then 12.35f, the same rounding
        // getDollar applies to the new total.
        presenter.readingValue = Float.valueOf(String.format(Locale.UK, "%.2f", oldTotalCost));
        // Same round trip at one decimal: 7.26 becomes "7.3" and then 7.3, matching getDailyUsage
        // so unchanged usage compares equal.
        presenter.estimateAmount = Double.valueOf(String.format(Locale.UK, "%.1f", oldDailyUnits));
        // A non-null message makes onActivityCreated show it instead of the comparison;
        // readingCount carries the id later used to look up the active property.
        presenter.readingDate = impactMessage;
        presenter.readingCount = consumerId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same keys onCreate reads, so a recreated fragment restores the original
        // unrounded values rather than the presenter's rounded ones.
        outState.putInt(ARG_CONSUMER_ID, consumerId);
        outState.putBoolean(ARG_IS_PENDING, isPending);
        outState.putFloat(ARG_OLD_TOTAL_COST, oldTotalCost);
        outState.putFloat(ARG_OLD_DAILY_UNITS, oldDailyUnits);
        outState.putString(ARG_IMPACT_MESSAGE, impactMessage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meter_reading_done;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view is resolved once here; the three buttons share this fragment as click listener
        // and are told apart by id in onClick.
        mainText = (TextView) view
                .findViewById(R.id.meterReadingDoneFragment_text);
        totalCostTitle = (TextView) view.findViewById(R.id.meter_reading_whats_changed_total_cost_title);
        totalCostValue = (TextView) view.findViewById(R.id.meter_reading_whats_changed_total_cost);
        oldTotalCostValue = (TextView) view.findViewById(R.id.meter_reading_whats_changed_old_total_cost);
        dailyUsageValue = (TextView) view.findViewById(R.id.meter_reading_whats_changed_daily_usage);
        dailyUsageUnit = (TextView) view.findViewById(R.id.meter_reading_whats_changed_daily_usage_unit);
        oldDailyUsageValue = (TextView) view.findViewById(R.id.meter_reading_whats_changed_old_daily_usage);
        unitsHeading = (TextView) view.findViewById(R.id.meter_reading_whats_changed_units_heading);
        whatsChangedStats = view.findViewById(R.id.meter_reading_whats_changed_stats);
        headerCostAndUsageRow = view.findViewById(R.id.meter_reading_header_cost_and_usage_row);
        newCostAndUsageRow = view.findViewById(R.id.meter_reading_new_cost_and_usage_row);
        oldCostAndUsageRow = view.findViewById(R.id.meter_reading_old_cost_and_usage_row);
        unitsValue = view.findViewById(R.id.meter_reading_whats_changed_units_value);
        initialDashboardButton = (Button) view
                .findViewById(R.id.meterReadingDoneFragment_initialDashboardStateBtn);
        initialDashboardButton.setOnClickListener(this);
        billingCycleButton = view.findViewById(R.id.meterReadingDoneFragment_billingCycleBtn);
        billingCycleButton.setOnClickListener(this);
        dailyUsageButton = view.findViewById(R.id.meterReadingDoneFragment_dailyUsageBtn);
        dailyUsageButton.setOnClickListener(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Branch order matters: a pending send wins first, then a supplied impact message, and
        // only then is the billing period comparison built from the session's current account.
        if (presenter.hasEstimate) {
            setSendMeterReadingFailed();
        } else if (presenter.readingDate != null) {
            setImpactMessage(presenter.readingDate);
        } else {
            PeriodList accountReviews = presenter.sessionStore.getCurrentAccount().getAccountReviews();

            final BillingPeriod newPeriod;
            if (accountReviews == null || accountReviews.isEmpty()) {
                newPeriod = null;
            } else {
                BillingPeriod currentPeriod = accountReviews.currentPeriod();
                // When an automatic purchase is pending on the current period, the comparison uses
                // the period whose id is one higher; if find returns null, the no-info branch
                // below is taken.
                if (currentPeriod.isAutoPurchasePending()) {
                    newPeriod = accountReviews.find(currentPeriod.getPeriodId() + 1);
                } else {
                    newPeriod = currentPeriod;
                }
            }

            if (newPeriod != null) {
                // Accounts with this experience value hide the cost column but still get the daily
                // usage comparison that follows.
                if ("smoothpay".equals(presenter.sessionStore.getCurrentAccount().getExperience())) {
                    setSmoothpay();
                } else {
                    float newTotalCost = getDollar(newPeriod);
                    setWhatsChangedForTotalCost(newPeriod.getStartDate(), newPeriod.getEndDate(), newTotalCost);
                }

                double newDailyUnits = getDailyUsage(newPeriod);
                setWhatsChangedForDailyUsage(newDailyUnits, presenter.readingCount);
            } else {
                // With no period there is nothing to compare, so only the no-info text remains and
                // all three cost and usage rows are hidden.
                mainText.setVisibility(View.VISIBLE);
                mainText.setText(R.string.meter_reading_whats_changed_text_no_info);
                headerCostAndUsageRow.setVisibility(View.GONE);
                newCostAndUsageRow.setVisibility(View.GONE);
                oldCostAndUsageRow.setVisibility(View.GONE);
            }
        }

        // Runs after every branch, swapping the dashboard button to a home icon and label for the
        // same experience value checked above.
        if("smoothpay".equals(presenter.sessionStore.getCurrentAccount().getExperience())){
            initialDashboardButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_round_home_24px), null, null, null);
            initialDashboardButton.setText(R.string.home);
        }

        // The info menu is offered only in demo mode; passing false removes it otherwise.
        if (presenter.sessionStore.demoMode) {
            setHasOptionsMenu(true);
        } else {
            setHasOptionsMenu(false);
        }

    }

    private void setSmoothpay() {
        totalCostTitle.setVisibility(View.GONE);
        totalCostValue.setVisibility(View.GONE);
        oldTotalCostValue.setVisibility(View.GONE);
    }

    /**
     * Reached when hasEstimate is true, which comes from the pending argument; it logs an
     * analytics event and hides the whole stats block under the text.
     */
    private void setSendMeterReadingFailed() {
        analytics.trackEvent("Meter reading sent and exception raised", "Meter reading sent and exception raised");
        mainText.setVisibility(View.VISIBLE);
        mainText.setText(R.string.meterReading_sendFailedText);
        whatsChangedStats.setVisibility(View.GONE);
    }

    /**
     * Shows the given text and hides the comparison rows, old values and the billing cycle and
     * daily usage buttons, leaving the dashboard button as the only way on.
     */
    private void setImpactMessage(String message) {
        mainText.setVisibility(View.VISIBLE);
        mainText.setText(message);
        unitsHeading.setVisibility(View.GONE);
        unitsValue.setVisibility(View.GONE);
        oldDailyUsageValue.setVisibility(View.GONE);
        oldDailyUsageValue.setVisibility(View.GONE);
        oldTotalCostValue.setVisibility(View.GONE);
        headerCostAndUsageRow.setVisibility(View.GONE);
        newCostAndUsageRow.setVisibility(View.GONE);
        oldCostAndUsageRow.setVisibility(View.GONE);
        billingCycleButton.setVisibility(View.GONE);
        dailyUsageButton.setVisibility(View.GONE);
    }

    /**
     * pricePerDay is the rounded period total from getDollar, compared with the rounded old total
     * in presenter.readingValue. For example, old 12.35 and new 15.00 give the changed text, an up
     * arrow and the old value on its own line, while equal values give the same-text variant and
     * hide the old line.
     */
    private void setWhatsChangedForTotalCost(Date billingPeriodStartDate, Date billingPeriodEndDate, float pricePerDay) {
        float readingValue = this.presenter.readingValue;
        boolean isCostChanged = pricePerDay != readingValue;

        mainText.setVisibility(View.VISIBLE);
        mainText.setText(
                getString(isCostChanged
                                ? R.string.meter_reading_whats_changed_text
                                : R.string.meter_reading_whats_changed_text_same,
                        DateUtils2.formatDayMonth(billingPeriodStartDate),
                        DateUtils2.formatDayMonth(billingPeriodEndDate)));

        if (pricePerDay != readingValue) {
            int resId = pricePerDay > readingValue ? R.drawable.arrowup : R.drawable.arrowdown;
            oldTotalCostValue.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            // The tint is applied after the arrow drawable is set, so it covers whichever arrow
            // was chosen.
            AppUtilsKt.tintCompoundDrawables(this.getActivity(), oldTotalCostValue);
            oldTotalCostValue.setText(getString(R.string.meter_reading_whats_changed_old_total_cost, NumberFormats.dollarFormat.format(readingValue)));
        } else {
            oldTotalCostValue.setVisibility(View.GONE);
        }
        totalCostValue.setText(NumberFormats.dollarFormat.format(pricePerDay));

        // All three rows are shown here, the reverse of what the no-info and impact-message
        // branches do.
        headerCostAndUsageRow.setVisibility(View.VISIBLE);
        newCostAndUsageRow.setVisibility(View.VISIBLE);
        oldCostAndUsageRow.setVisibility(View.VISIBLE);
    }

    /**
     * pricePerDayKwh is the rounded new average from getDailyUsage, and energyChargeId is
     * presenter.readingCount. The unit label comes from the first meter register of the active
     * property with that id and is used in both the old line and the unit text. For example, old
     * 7.3 and new 6.8 give a down arrow with the old value shown.
     */
    private void setWhatsChangedForDailyUsage(double pricePerDayKwh, int energyChargeId) {
        double estimateAmount = this.presenter.estimateAmount;
        MeterRegister meterRegister = presenter.sessionStore.getCurrentAccount().findActiveProperty(energyChargeId).getFirstMeterRegister();
        String unitLabel = presenter.priceCalculator.meterUnitLabel(meterRegister);
        if (pricePerDayKwh != estimateAmount) {
            int resId = pricePerDayKwh > estimateAmount ? R.drawable.arrowup : R.drawable.arrowdown;
            oldDailyUsageValue.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            AppUtilsKt.tintCompoundDrawables(this.getActivity(), oldDailyUsageValue);
            oldDailyUsageValue.setText(getString(R.string.meter_reading_done_was_kwh_per_day, (float) estimateAmount, unitLabel));
        } else {
            oldDailyUsageValue.setVisibility(View.GONE);
        }
        dailyUsageValue.setText(NumberFormats.oneDecimalFormat.format(pricePerDayKwh));
        dailyUsageUnit.setFormattedText(R.string.meter_reading_done_kwh_per_day, unitLabel);
    }

    // Rounded to two decimals so it compares equal to the stored old total cost
    private float getDollar(BillingPeriod firstPeriod){
        return Float.valueOf(String.format(Locale.UK, "%.2f", firstPeriod.getTotalValue()));
    }

    // Rounded to one decimal so it compares equal to the stored old daily units
    private double getDailyUsage(BillingPeriod firstPeriod) {
        return Double.valueOf(String.format(Locale.UK, "%.1f", firstPeriod.averageUnitsPerDay));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the demo menu, then, only if it has the info item, replaces that item's icon
        // with a vector drawable loaded against the activity theme.
        inflater.inflate(R.menu.demo, menu);

        MenuItem infoItem = menu.findItem(R.id.action_info);
        if (infoItem != null) {
            Drawable sortByIcon = VectorDrawableCompat.create(getResources(), R.drawable.ic_action_info, getActivity().getTheme());
            infoItem.setIcon(sortByIcon);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // Returns true only for the info item, after tracking the tutorial screen and showing the
        // tutorial dialog; any other item returns false so it is not consumed.
        if (id == R.id.action_info) {

            analytics.trackScreen("Meter Read Tutorial");
            {
                DemoDialogFragment.newInstance(R.array.tutorial_meter_reads_images_p4 , R.array.tutorial_meter_reads_text_p4 , "Meter Read Tutorial").showDialog(this.getActivity());
            }
            return true;
        }

        return false;
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three buttons are ignored.
        switch (view.getId()) {
            case R.id.meterReadingDoneFragment_initialDashboardStateBtn :
                listener.onInitialDashboardClicked();
                break;
            case R.id.meterReadingDoneFragment_billingCycleBtn :
                listener.onBillingCycleClicked();
                break;
            case R.id.meterReadingDoneFragment_dailyUsageBtn :
                listener.onDailyUsageClicked();
                break;
        }
    }
}
