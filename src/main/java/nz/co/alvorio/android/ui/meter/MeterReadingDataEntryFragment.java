/*
 * Shows one page of the meter-reading flow: a dial for entering a reading, or a panel explaining
 * why no reading is needed, with buttons that jump to other home sections. newInstance packs the
 * page's settings into the arguments, and onCreate turns them into a SubmitReadingRequest that
 * builds the component which injects presenter and analyticsTracker. onAttach binds the host as
 * DataEntryListener, and onViewCreated looks up the views and routes their clicks to onClick.
 * onStart then sets labels, visibility and the last-read banner before handing off to
 * presenter.showMeter. It reaches views through presenter.view cast back to this class, so that
 * view must be an instance of this fragment.
 */
package nz.co.alvorio.android.ui.meter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.MeterReading;
import nz.co.alvorio.android.model.MeterRegister;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.meter.widget.MeterDialTumbler;
import nz.co.alvorio.android.ui.widget.overrides.LinearLayout;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import org.threeten.bp.Duration;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.di.SubmitReadingRequest;
import app.meter.injection.ContactUsLinkAction;
import app.presenter2.MeterReadingPresenter;
import q.a.a.a.presentation.MeterReadingStatus;
import app.ui.contract.UserTag;

public class MeterReadingDataEntryFragment extends BaseFragment implements UserTag, View.OnClickListener {

    public static final String TAG = MeterReadingDataEntryFragment.class.getSimpleName();

    /**
     * Used to communicate with the hosting Activity.
     */
    public interface DataEntryListener {
        void onDataEntryClosed();

        void onReadingRequested(MeterRegister meter, String reading);

        void onNeedHelp(String type);
    }

    /**
     * Each key is written by newInstance and read back by onCreate, so a page's settings survive
     * fragment recreation only through these arguments.
     */
    protected final static String ARG_HAS_METER = "arg_has_meter";
    protected final static String ARG_CONSUMER_ID = "arg_consumer_id";
    private final static String ARG_IS_LAST_PAGE = "arg_is_last_page";
    private final static String ARG_PAGE_INDEX = "arg_page_index";
    private final static String ARG_HAS_HIDDEN_METERS = "arg_has_hidden_meters";
    protected final static String ARG_METER = "arg_meter";
    public final static String ARG_CURRENT_READING = "arg_current_reading";

    /**
     * Both are filled by inject(this) in onCreate and are null before it; every lifecycle method
     * below that uses presenter runs after onCreate.
     */
    public AnalyticsTracker analyticsTracker;
    public MeterReadingPresenter presenter;

    /**
     * Set in onAttach to the host context, so it is non-null from attachment onward; the help
     * click reaches it through presenter.view.
     */
    public DataEntryListener listener;

    /**
     * View references assigned in onViewCreated and null until then; onStart and onClick reach
     * them through presenter.view rather than directly.
     */
    public TextView meterNameText;
    public TextView meterIdText;
    public TextView meterBoldHeadingText;
    public TextView meterBoldIdText;
    public Button nextButton;
    public MeterDialTumbler dialTumbler;
    public View dialContentLayer;
    public View noDialContentLayer;
    public TextView meterReadingNotRequiredText;
    public Button balanceButton;
    public Button billingCycleButton;
    public Button dailyUsageButton;
    public View headingLayer;
    public TextView estimateHiddenMeterText;
    public TextView lastReadText;
    public LinearLayout lastReadContentLayer;

    /**
     * Stores all seven values as arguments; meter travels as a Parcelable, and a null
     * currentReading is stored as null and comes back as null from getString in onCreate.
     */
    public static MeterReadingDataEntryFragment newInstance(boolean hasMeter, int consumerId, boolean isLastPage, int pageIndex, boolean hasHiddenMeters, MeterRegister meter, String currentReading) {
        final Bundle args = new Bundle();
        args.putBoolean(ARG_HAS_METER, hasMeter);
        args.putInt(ARG_CONSUMER_ID, consumerId);
        args.putBoolean(ARG_IS_LAST_PAGE, isLastPage);
        args.putInt(ARG_PAGE_INDEX, pageIndex);
        args.putBoolean(ARG_HAS_HIDDEN_METERS, hasHiddenMeters);
        args.putParcelable(ARG_METER, meter);
        args.putString(ARG_CURRENT_READING, currentReading);
        final MeterReadingDataEntryFragment fragment = new MeterReadingDataEntryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // The layout inflated for this fragment; every id looked up in onViewCreated must exist in
        // it, or the later setOnClickListener and setVisibility calls throw.
        return R.layout.fragment_meter_reading_data_entry;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dialContentLayer = view.findViewById(R.id.dial_content_layer);
        noDialContentLayer = view.findViewById(R.id.no_dial_content_layer);
        meterReadingNotRequiredText = (TextView) view.findViewById(R.id.meter_reading_not_required_text);
        balanceButton = (Button) view.findViewById(R.id.meterReadingDataEntry_balanceBtn);
        billingCycleButton = (Button) view.findViewById(R.id.meterReadingDataEntry_billingCycleBtn);
        dailyUsageButton = (Button) view.findViewById(R.id.meterReadingDataEntry_dailyUsageBtn);
        meterNameText = (TextView) view.findViewById(R.id.meterReadingDataEntry_meterName);
        meterIdText = (TextView) view.findViewById(R.id.meterReadingDataEntry_meterId);
        meterBoldHeadingText = (TextView) view.findViewById(R.id.meterReadingDataEntry_meterBoldHeading);
        meterBoldIdText = (TextView) view.findViewById(R.id.meterReadingDataEntry_meterBoldId);
        headingLayer = view.findViewById(R.id.meterReadingDataEntry_headingLayer);
        estimateHiddenMeterText = (TextView) view.findViewById(R.id.meterReadingDataEntry_estimateHiddenMeter);
        lastReadText = (TextView) view.findViewById(R.id.meterReadingDataEntry_lastRead);
        lastReadContentLayer = (LinearLayout) view.findViewById(R.id.last_read_content_layer);

        // The help view is not kept in a field; it only needs its click routed to onClick, which
        // picks it out by id.
        view.findViewById(R.id.meterReadingDataEntry_needHelp).setOnClickListener(this);

        dialTumbler = (MeterDialTumbler) view.findViewById(R.id.meterReadingDataEntry_tumbler);
        nextButton = (Button) view.findViewById(R.id.meterReadingDataEntry_next);
        nextButton.setOnClickListener(this);

        // The next button, the help view and the three navigation buttons all share this fragment
        // as their listener, so onClick tells them apart by view id.
        balanceButton.setOnClickListener(this);
        billingCycleButton.setOnClickListener(this);
        dailyUsageButton.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A null property returns at once, leaving the dial, labels and banner in their layout
        // defaults and skipping presenter.showMeter at the end.
        Property property = presenter.accountData.getProperty2(presenter.dialCount, false);
        if (property == null) {
            return;
        }
        // Throws ClassCastException if the presenter's view is not this fragment type.
        MeterReadingDataEntryFragment view = (MeterReadingDataEntryFragment) presenter.view;

        // Label the submit button by the number of pages and the meter type
        if (presenter.isEditable) {
            // Demo mode never counts as a smart meter. The four branches cover every combination:
            // previous pages and smart gives send_manual_readings, neither gives send_reading,
            // previous pages only gives send_readings, and smart only gives send_manual_reading.
            // For example, maxDigits 0 on a smart property outside demo mode falls to the last
            // branch.
            boolean isSmartMeter = property.isSmartMeter && !presenter.accountData.demoMode;
            boolean hasPreviousPages = presenter.maxDigits > 0;
            if (hasPreviousPages && isSmartMeter) {
                view.nextButton.setText(R.string.send_manual_readings);
            } else if (!hasPreviousPages && !isSmartMeter) {
                view.nextButton.setText(R.string.send_reading);
            } else if (hasPreviousPages) {
                view.nextButton.setText(R.string.send_readings);
            } else {
                view.nextButton.setText(R.string.send_manual_reading);
            }
        }

        // The hidden-meter estimate note is tied to presenter.decimalAllowed alone.
        if (presenter.decimalAllowed) {
            view.estimateHiddenMeterText.setVisibility(View.VISIBLE);
        } else {
            view.estimateHiddenMeterText.setVisibility(View.GONE);
        }

        // The dial is only shown while a reading can still be taken for the property
        PeriodList billingPeriods = property.getBillingPeriods();
        // The dial shows only when estimates are allowed, the property is not past its move-out
        // date, and the property is not outbound with a current billing period whose auto purchase
        // is pending. The null checks on billingPeriods and currentPeriod short-circuit, so an
        // outbound property with no period data still shows the dial.
        if (presenter.allowEstimate && !property.isAfterMoveOutDate() && (!property.isOutbound() || billingPeriods == null
                || billingPeriods.currentPeriod() == null || !billingPeriods.currentPeriod().isAutoPurchasePending())) {
            view.noDialContentLayer.setVisibility(View.GONE);
            view.dialContentLayer.setVisibility(View.VISIBLE);
        } else {
            view.dialContentLayer.setVisibility(View.GONE);
            view.noDialContentLayer.setVisibility(View.VISIBLE);
            view.balanceButton.setText(R.string.balance_for_account);
            view.billingCycleButton.setText(R.string.insights_for_account);
            view.dailyUsageButton.setText(R.string.daily_usage_for_this_property);
            // In this branch, reaching the first case means the dial was hidden only by the
            // outbound pending auto purchase. Being past move-out or having estimates disallowed
            // gives the moved-out text instead, with its contact phrase made into a link.
            if (!property.isAfterMoveOutDate() && presenter.allowEstimate) {
                view.meterReadingNotRequiredText.setText(R.string.meter_reading_not_required);
            } else {
                view.meterReadingNotRequiredText.setText(R.string.meter_reading_after_moved_out);
                app.analytics.AppUtilsKt.linkifyText(view.meterReadingNotRequiredText, "contact us", R.color.action,
                        new ContactUsLinkAction(view));
            }
        }

        // The heading and the last-read banner appear only when estimates are allowed.
        if (presenter.allowEstimate) {
            view.headingLayer.setVisibility(View.VISIBLE);

            // Build the last read banner text for smart meters
            MeterReadingPresenter viewPresenter = view.presenter;
            // Stays empty in demo mode, when the property is missing, or when the meter is not a
            // smart meter whose last reading type is "actual"; an empty message hides the banner
            // further down.
            String lastReadMessage = "";
            if (!viewPresenter.accountData.demoMode) {
                MeterReadingStatus formatter = viewPresenter.settings;
                Property selectedProperty = viewPresenter.accountData.getProperty2(viewPresenter.dialCount, false);
                MeterRegister meter = viewPresenter.meter;
                if (selectedProperty != null) {
                    String lastReadingType;
                    // Without a presenter meter, the property's first meter register supplies both
                    // the reading type and the last reading used below.
                    if (meter != null) {
                        lastReadingType = meter.getLastReadingType();
                    } else {
                        lastReadingType = selectedProperty.getFirstMeterRegister().getLastReadingType();
                    }
                    // A null result means no reading age is known and selects the no-reads banner
                    // below.
                    Long days = MeterReadingStatus.daysSinceLastReading$default(formatter, selectedProperty, null, 2, null);
                    if (meter == null) {
                        meter = selectedProperty.getFirstMeterRegister();
                    }
                    // getLastReading must return non-null here, since its time since reading is
                    // converted to a Duration right away for the "time ago" text.
                    MeterReading lastReading = meter.getLastReading();
                    Duration duration = Duration.ofMillis(lastReading.getTimeSinceReading());
                    String timeAgo = formatter.formatTimeAgo(duration);
                    if (selectedProperty.isSmartMeter && "actual".equals(lastReadingType)) {
                        if (days == null) {
                            lastReadMessage = formatter.context.getString(R.string.smart_meter_banner_no_reads);
                        } else if (days >= formatter.context.getResources().getInteger(R.integer.min_days_meter_yellow)) {
                            lastReadMessage = formatter.context.getString(R.string.smart_meter_banner_15_days, timeAgo);
                        } else if (days <= formatter.context.getResources().getInteger(R.integer.max_days_meter_green)) {
                            lastReadMessage = formatter.context.getString(R.string.smart_meter_banner_4_days, timeAgo);
                        } else {
                            lastReadMessage = formatter.context.getString(R.string.smart_meter_banner_4_to_15_days, timeAgo);
                        }
                    }
                }
            }

            // Demo mode has no icon. Otherwise getMeterStatusIcon returns a paired value whose
            // first part is cast to the Drawable shown beside the banner text.
            Drawable statusIcon;
            if (viewPresenter.accountData.demoMode) {
                statusIcon = null;
            } else {
                statusIcon = (Drawable) viewPresenter.settings.getMeterStatusIcon(
                        viewPresenter.accountData.getProperty2(viewPresenter.dialCount, false), viewPresenter.meter).getFirst();
            }

            // The banner needs both a message and an icon; either one missing hides the whole
            // last-read layer.
            boolean showLastRead = !lastReadMessage.isEmpty() && statusIcon != null;
            if (showLastRead) {
                view.lastReadText.setText(lastReadMessage);
                view.lastReadText.setCompoundDrawablesWithIntrinsicBounds(statusIcon, null, null, null);
            }
            view.lastReadContentLayer.setVisibility(showLastRead ? View.VISIBLE : View.GONE);
        } else {
            view.headingLayer.setVisibility(View.GONE);
            view.lastReadText.setVisibility(View.GONE);
        }
        // Runs last, after every visibility and label above is set, passing the presenter's
        // current meter and any pending reading.
        presenter.showMeter(presenter.meter, presenter.pendingReading);
    }

    @Override
    public void onAttach(Context ctx) {
        // Runs before onCreate, so listener is available before any view or presenter exists.
        super.onAttach(ctx);

        // Verify that the host activity implements the callback interface
        try {
            // Keep the host as the listener so we can send events to it
            listener = (DataEntryListener) ctx;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(ctx.toString()
                    + " must implement " + DataEntryListener.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only if the fragment was built through newInstance; otherwise
        // the getBoolean calls below throw.
        Bundle args = this.getArguments();
        // Builds the meter-reading component from a request carrying this fragment and every
        // argument, then injects presenter and analyticsTracker before onViewCreated and onStart
        // use them.
        getAlvorioApplication().apiComponent.createMeterReadingDataEntry(new SubmitReadingRequest(this, args.getBoolean(ARG_HAS_METER), args.getInt(ARG_CONSUMER_ID), args.getBoolean(ARG_IS_LAST_PAGE), args.getInt(ARG_PAGE_INDEX), args.getBoolean(ARG_HAS_HIDDEN_METERS), (MeterRegister) args.getParcelable(ARG_METER), args.getString(ARG_CURRENT_READING))).inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.meterReadingDataEntry_balanceBtn: {
                MeterReadingDataEntryFragment view = (MeterReadingDataEntryFragment) presenter.view;
                view.analyticsTracker.setUserType("Button to Balance from Submit meter read");
                // setFlags replaces any flags the intent already had with FLAG_ACTIVITY_CLEAR_TOP
                // alone, so the home screen is brought forward and activities above it are
                // removed.
                view.startActivity(HomeActivity.createIntentForSection(view.getActivity(), R.id.btn_balance).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            }
            case R.id.meterReadingDataEntry_billingCycleBtn: {
                MeterReadingDataEntryFragment view = (MeterReadingDataEntryFragment) presenter.view;
                view.analyticsTracker.setUserType("Button to Insights from Submit meter read");
                view.startActivity(HomeActivity.createIntentForSection(view.getActivity(), R.id.btn_insights).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            }
            case R.id.meterReadingDataEntry_dailyUsageBtn: {
                MeterReadingDataEntryFragment view = (MeterReadingDataEntryFragment) presenter.view;
                view.analyticsTracker.setUserType("Button to Daily Usage from Submit meter read page");
                view.startActivity(HomeActivity.createIntentForSection(view.getActivity(), R.id.btn_daily_usage).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // Unlike the balance and insights buttons, the daily-usage button also finishes
                // the host activity.
                view.getActivity().finish();
                break;
            }
            case R.id.meterReadingDataEntry_needHelp: {
                // This lookup goes through the selected account with true as the second argument,
                // while onStart uses getProperty2 with false.
                Property property = presenter.accountData.getSelectedAccount().getProperty(presenter.dialCount, true);
                String utilityType = property.getUtilityType();
                ((MeterReadingDataEntryFragment) presenter.view).listener.onNeedHelp(utilityType);
                break;
            }
            case R.id.meterReadingDataEntry_next:
                // Sends the dial's current reading to the presenter with true as the first
                // argument; validation and the move to the next page happen there.
                presenter.submitReading(true, dialTumbler.getReading());
                break;
        }
    }
}
