/*
 * Shows the dashboard balance screen: a swipeable pager of usage circles, one per review period,
 * with arrows, a period date, a legend, a powerpack toggle, alerts and a child stats fragment
 * below. onAttach injects the presenter and helpers, and onViewCreated finds the views and wires
 * the listeners. onResume, once the view exists and the shared repository holds a customer, a
 * selected account and review periods, builds a fresh adapter, moves to the selected period,
 * refreshes usage and adds the stats fragment. Page selection feeds the presenter's period
 * selector, and onStop saves the show-units flag and undoes the onStart event-bus registration.
 */
package nz.co.alvorio.android.ui.dashboard;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;
import app.di.LegacyAlertModule;
import app.di.SummaryModuleHolder;
import app.dashboard.balance.BalancePresenter;
import q.a.a.a.presentation.MeterReadingStatus;
import app.core.state.ApplicationState;
import app.ui.alerts2.AlertPresenter;
import app.ui.alerts2.UpdateAlertPresenter;
import java.util.List;
import app.dashboard.inject.UnitsPreferences;
import app.ui.usage.UsageCircleAdapter;
import app.ui.colour.ColourScheme;
import app.ui.ministatement.MiniStatementMarker;
import app.ui.usagecircle2.UsageCirclePageBinder;
import app.ui.home.HomeDataProvider;
import app.ui.home.HomeViewContract;
import app.ui.home.SnackbarQueue;
import app.ui.usagecircle.UsageCircleView;
import app.ui.contract.DialogTag;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.alerts.AlertView;
import nz.co.alvorio.android.ui.alerts.EnterMeterReadModalAlertView;
import nz.co.alvorio.android.ui.dashboard.ministatements.MiniStatementButton;
import nz.co.alvorio.android.ui.dashboard.widget.CirclePager;
import nz.co.alvorio.android.ui.dashboard.widget.PowerpackBubble;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.view.AccountSelectorOverviewView;
import nz.co.alvorio.android.ui.widget.MultiViewPager;
import nz.co.alvorio.android.ui.widget.overrides.ImageButton;
import nz.co.alvorio.android.ui.widget.overrides.TextView;
import nz.co.alvorio.android.ui.widget.usagecircle.UsageCircle;
import nz.co.alvorio.android.ui.widget.usagecircle.UsageCircleLegend;

public class BalanceFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, MultiViewPager.PageChangeListener, UsageCircleAdapter.AdapterListener, DialogTag, MiniStatementMarker, HomeViewContract, UpdateAlertPresenter.LegacyAlertDelegate {

    public static final String TAG = BalanceFragment.class.getSimpleName();

    // Dependencies
    @Inject public BalancePresenter presenter;
    @Inject public AnalyticsTracker analytics;
    @Inject public SnackbarQueue accountSession;
    @Inject public UpdateAlertPresenter alertHelper;

    // State
    public UsageCircleAdapter pagerAdapter;

    // Views
    public CirclePager circlePager;
    public View leftArrow;
    public View rightArrow;
    public TextView periodDate;
    public TextView allPaidLabel;
    public UsageCircleLegend usageLegend;
    public ImageButton powerpackButton;
    public PowerpackBubble powerpackBubble;
    public TextView propertyName;
    public View lowerArea;
    public EnterMeterReadModalAlertView meterReadAlert;
    public AlertView alertView;
    public MiniStatementButton miniStatementButton;
    public AccountSelectorOverviewView accountSelector;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_balance;
    }

    @Override
    public String getTitleText() {
        return "Balance";
    }

    @Override
    public String getSubtitleText() {
        return "Dashboard Usage";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * Injection happens here, so presenter and helpers exist before onStart uses them; the host
     * must be a HomeActivity that also implements HomeDataProvider, or the casts throw.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        ((HomeActivity) getActivity()).balanceFragment = this;
        ((HomeDataProvider) context).getDataList()
            .legacyAlert(new SummaryModuleHolder(this))
            .create(new LegacyAlertModule(this))
            .inject(this);
    }

    /**
     * Paired with the unregister in onStop, so the presenter only gets bus events while the
     * fragment is started.
     */
    @Override public void onStart() {
        super.onStart();
        BalancePresenter presenter = this.presenter;
        presenter.eventBus.register(presenter);
    }

    @Override public void onResume() {
        super.onResume();
        BalancePresenter presenter = this.presenter;
        // viewCreated is set in onViewCreated, so nothing here touches the views before they have
        // been looked up.
        if (presenter != null && viewCreated) {
            // Pager setup needs all three repository values; if any is null it is skipped, but the
            // alert reload below still runs.
            if (presenter.periodRepository.getCustomer() != null && presenter.periodRepository.getSelectedAccount() != null
                    && presenter.periodRepository.getAccountReviewPeriods() != null) {
                Customer customer = presenter.periodRepository.getCustomer();
                // The selected account is stored on the presenter because bindPeriod,
                // onPageSelected and the legend read it from there later.
                Account account = presenter.account = presenter.periodRepository.getSelectedAccount();
                ((BalanceFragment) presenter.view).accountSelector.bindAccount(customer, account);
                String experience = presenter.account.getExperience();
                // Only the "shopper" experience refreshes the disclaimer.
                if (experience.equals("shopper")) {
                    presenter.updateDisclaimer();
                }
                PeriodList periods = presenter.periodRepository.getAccountReviewPeriods();

                // Set up the usage circle pager for the current account
                BalanceFragment fragment = (BalanceFragment) presenter.view;
                List<PeriodData> periodData = PeriodData.fromBillingPeriods(periods);
                boolean showUnits = presenter.configuration.showUnits;
                ColourScheme colour = presenter.circleSettings.forAccount(presenter.account);
                MeterReadingStatus preferences = presenter.preferences;
                // A new adapter is built on every resume from the current periods, so period or
                // colour changes made while paused show up.
                fragment.pagerAdapter = new UsageCircleAdapter(periodData, experience, fragment, fragment.presenter, colour, preferences);
                fragment.circlePager.setViewInstantiatedListener(new UsageCirclePageBinder(fragment.getActivity(), experience));
                UsageCircleAdapter adapter = fragment.pagerAdapter;
                // Starts from the stored showUnits setting; onStop reads highlightCurrent back and
                // saves it.
                adapter.highlightCurrent = showUnits;
                fragment.circlePager.setAdapter(adapter);
                // Removing before adding keeps one registration however many times the fragment
                // resumes.
                fragment.circlePager.removeOnPageChangeListener(fragment);
                fragment.circlePager.addOnPageChangeListener(fragment);

                ((BalanceFragment) presenter.view).circlePager.setCurrentItem(presenter.periodSelector.getSelectedIndex());
                ApplicationState state = presenter.periodRepository;
                // The flag is read and then cleared, so refreshUsage sees a change once and later
                // resumes pass false until the repository sets it again.
                boolean periodsChanged = state.periodsChanged;
                state.periodsChanged = false;
                presenter.refreshUsage(periodsChanged, false, state.getCart().items, presenter.account, periods);

                // Add the stats panel below the circles once
                BalanceFragment balanceView = (BalanceFragment) presenter.view;
                // The tag lookup stops a second stats fragment being stacked on each resume;
                // executePendingTransactions makes the child exist at once instead of after the
                // next frame.
                if (balanceView.getChildFragmentManager().findFragmentByTag("balance_stats_p4_tag") == null) {
                    BalanceStatsP4Fragment statsFragment = new BalanceStatsP4Fragment();
                    balanceView.getChildFragmentManager().beginTransaction()
                            .replace(R.id.fragment_balance_lower_area, statsFragment, "balance_stats_p4_tag")
                            .commit();
                    balanceView.getChildFragmentManager().executePendingTransactions();
                }
                ((BalanceFragment) presenter.view).usageLegend.setAccount(presenter.account);
                ((BalanceFragment) presenter.view).periodDate.setText(R.string.loading_ellipsis);
                // The date shows the loading text until bindPeriod fills it for the selected
                // period.
                presenter.bindPeriod(presenter.account);
                // Uses the selector's index into the same periods list, so that index must lie
                // within the list.
                presenter.updateBillingAction(experience, periods.get(presenter.periodSelector.getSelectedIndex()));
            }
            // Runs on every resume with a view: the alert view is hidden, then alerts are reloaded
            // for the current account number and the alert presenter gets the result.
            AlertView alertView = this.alertView;
            alertView.setVisibility(View.GONE);
            AlertPresenter alertPresenter = alertView.getAlertPresenter();
            alertPresenter.alertsInteractor.loadAlerts(alertPresenter.state.getAccountNumber(), alertPresenter);
        }
    }

    /**
     * INVISIBLE keeps the button's layout space, so the layout does not shift when it is shown
     * again.
     */
    @Override public void onPause() {
        super.onPause();
        ((BalanceFragment) presenter.view).hideMiniStatement();
    }

    @Override
    public void onStop() {
        super.onStop();
        BalancePresenter presenter = this.presenter;
        presenter.eventBus.unregister(presenter);
        UnitsPreferences configuration = presenter.configuration;
        Account account = presenter.periodRepository.getSelectedAccount();
        UsageCircleAdapter adapter = ((BalanceFragment) presenter.view).pagerAdapter;
        // Keep the stored setting when there is nothing on screen to take it from
        boolean showUnits = account == null || adapter == null ? configuration.showUnits : adapter.highlightCurrent;
        // apply() writes the preference asynchronously, so onStop does not block on disk.
        configuration.preferences.edit().putBoolean("pref_show_units", showUnits).apply();
        // Counterpart to the start in onViewCreated, which only runs on a fresh creation.
        alertHelper.appUpdateDelegate.stop();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Detaches from both listener lists, matching the add in onResume and the one in
        // onViewCreated, so the old pager holds no reference to this fragment.
        circlePager.removeOnPageChangeListener(this);
        circlePager.pageChangeListeners.remove(this);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;

        periodDate = view.findViewById(R.id.periodDate);
        propertyName = view.findViewById(R.id.dashboard_detail_property_name);
        leftArrow = view.findViewById(R.id.centrePeriodLeft);
        rightArrow = view.findViewById(R.id.centrePeriodRight);
        circlePager = view.findViewById(R.id.dashboard_detail_circlePager);
        // This list delivers the MultiViewPager callbacks, such as onPageSelected with the
        // fromUser flag.
        circlePager.pageChangeListeners.add(this);
        // ScalePageTransformer is an inner class of the pager, so it is created through the pager
        // instance; true reverses the drawing order of the pages.
        circlePager.setPageTransformer(true, circlePager.new ScalePageTransformer());
        powerpackButton = view.findViewById(R.id.dashboard_detail_powerPackBtn);
        powerpackBubble = view.findViewById(R.id.dashboard_detail_powerPackBubble);
        allPaidLabel = view.findViewById(R.id.dashboard_detail_allPaidLabel);
        usageLegend = view.findViewById(R.id.dashboard_detail_usageLegend);
        lowerArea = view.findViewById(R.id.dashboard_detail_LowerArea);
        accountSelector = view.findViewById(R.id.account_selector);

        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        powerpackButton.setOnClickListener(this);

        // Green powerpack icon while pressed or selected
        Context context = view.getContext();
        // A StateListDrawable uses the first state set that matches, so pressed and selected come
        // before the empty set, which matches every state and must be last.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] {android.R.attr.state_pressed},
                VectorDrawableCompat.create(context.getResources(), R.drawable.ic_powerpack_green, context.getTheme()));
        drawable.addState(new int[] {android.R.attr.state_selected},
                VectorDrawableCompat.create(context.getResources(), R.drawable.ic_powerpack_green, context.getTheme()));
        drawable.addState(new int[] {},
                VectorDrawableCompat.create(context.getResources(), R.drawable.ic_powerpack, context.getTheme()));
        powerpackButton.setImageDrawable(drawable);

        miniStatementButton = view.findViewById(R.id.miniStatementView);
        miniStatementButton.setMiniStatement(this);
        meterReadAlert = view.findViewById(R.id.enterMeterReadModalAlertView);
        // alertHelper gets the meter-read modal's status changes.
        meterReadAlert.setStatusChangeListener(alertHelper);
        alertView = view.findViewById(R.id.alerts);
        CoordinatorLayout modalAlertContainer = view.findViewById(R.id.modalAlertContainer);

        // Started only on a fresh creation, not when the view is restored from saved state.
        if (savedInstanceState == null) {
            alertHelper.appUpdateDelegate.start();
        }
    }

    /**
     * Walks pages from start to the end; pages not yet instantiated return null and are skipped.
     * For example, with interpolate true, position 3 and current page 1, only page 3 is reset,
     * then the pager smooth-scrolls to 3; with interpolate false every non-current page is reset
     * and nothing scrolls.
     */
    public void updateCircles(boolean interpolate, boolean animate, int position, int start) {
        for (int j = start; j < circlePager.getCount(); j++) {
            UsageCircle usageCircle = circlePager.getPageObject(j);
            if (usageCircle != null) {
                usageCircle.animateSegments(animate);
                if (j != circlePager.getCurrentItem()) {
                    if (!interpolate || j == position) {
                        usageCircle.setIsReset(true);
                    }
                }
                if (usageCircle.findViewById(R.id.circle_inner_flipper) != null) {
                    // Pages with an inner flipper carry their UsageCircleView in the view tag,
                    // which is refreshed with the same animate flag.
                    UsageCircleView usageCircleView  = (UsageCircleView) usageCircle.getTag();
                    usageCircleView.refresh(animate);
                }
            }
        }
        if (interpolate && position != circlePager.getCurrentItem()) {
            circlePager.setCurrentItem(position, true);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // CirclePager page listener
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onPageSelected(int position) {
        // The adapter's items line up with pager positions, so the position gives that page's
        // billing period.
        BillingPeriod period = pagerAdapter.items.get(position).billingPeriod;
        BalancePresenter presenter = this.presenter;
        presenter.periodSelector.selectPeriod(position, period);
        presenter.bindPeriod(presenter.account);
        // Reads the selected index back from the selector just updated, so the billing action
        // follows the newly selected period.
        presenter.updateBillingAction(presenter.account.getExperience(), presenter.periodRepository.getAccountReviewPeriods().get(presenter.periodSelector.getSelectedIndex()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Maps the scroll fraction to alpha: 0 gives 1, 0.25 gives 0.5, 0.5 gives 0 and 1 gives 1,
        // so the arrows and texts fade out toward halfway and back in as the next page settles.
        float offset = Math.abs(1.0f - positionOffset / 0.5f);
        // Fade away arrows as swiping happens
        leftArrow.setAlpha(offset);
        rightArrow.setAlpha(offset);
        // Fade away all the texts
        periodDate.setAlpha(offset);
        propertyName.setAlpha(offset);
        usageLegend.setAlpha(offset);
        lowerArea.setAlpha(offset);
        allPaidLabel.setAlpha(offset);

    }

    @Override
    public void onPageSelected(int position, boolean fromUser) {
        // Only swipes made by the user are logged, not programmatic moves.
        if(fromUser) analytics.setUserProperty("Swapped periods", "Swiped to a new period");
    }

    @Override
    public void onPageScrolled(int position, int positionOffsetPixels, float positionOffset, float screenDelta, boolean savedState, boolean instant, MultiViewPager.Direction direction) {

    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // onClick Events
    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.centrePeriodLeft:
            case R.id.centrePeriodRight: {
                BalancePresenter presenter = this.presenter;
                // Both arrows jump straight to the current period instead of stepping one page.
                int indexOfCurrentPeriod = presenter.periodRepository.getAccountReviewPeriods().indexOfCurrentPeriod();
                ((BalanceFragment) presenter.view).circlePager.setCurrentItem(indexOfCurrentPeriod);
                break;
            }
            case R.id.dashboard_detail_powerPackBtn:
                analytics.setUserType("Tooltip to show future packs tapped");
                // Toggling selected also switches the icon to green through the state drawable set
                // in onViewCreated; the bubble's visibility follows the same state.
                if (powerpackButton.isSelected()) {
                    powerpackButton.setSelected(false);
                    powerpackBubble.setVisibility(View.GONE);
                }
                else {
                    powerpackButton.setSelected(true);
                    powerpackBubble.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    public void hideMiniStatement() {
        miniStatementButton.setVisibility(View.INVISIBLE);
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // Alerts
    ////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void hideLegacyAlert() {
        // Callbacks from UpdateAlertPresenter; hiding goes straight to the alert view.
        alertView.hideAlertView();
    }

    @Override
    public void showLegacyAlert() {
        // Shows the next alert from the alerts the alert presenter already holds.
        AlertPresenter alertPresenter = alertView.getAlertPresenter();
        alertPresenter.showNextAlert(alertPresenter.alerts, true);
    }
}
