/*
 * Drives the balance dashboard: it reads the account's review periods from the shared application
 * state and picks the one at the selected index. It then writes that period's date, property
 * label, arrows, powerpack controls and paid/estimated/used legend into the fragment it gets by
 * casting the view. Behaviour that depends on the account experience goes to a helper: "shopper"
 * accounts use ShopperPresenterRef and any other value uses DefaultPresenterRef, and both helpers
 * hold a reference back to this presenter. Bus events keep the circle pager in step, because page
 * and index changes are re-posted as ScrollPositionChanged, which this presenter also handles to
 * move the pager.
 */
package app.dashboard.balance;

import android.view.View;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.core.state.NumberFormats;
import app.display.PropertyLabelSource;
import app.core.rx.CartProductSelection;
import app.core.rx.DashboardData;
import app.core.rx.PageChanged;
import app.core.rx.ScrollPositionChanged;
import app.core.rx.SelectedIndexChanged;
import q.a.a.a.presentation.MeterReadingStatus;
import app.dashboard.inject.UnitsPreferences;
import app.ui.usagecircle.UsageCircleLegendModel;
import app.ui.colour.ColourSchemeFactory;
import app.ui.home.BillingPeriodSelection;
import app.ui.dailyusage.controls.FragmentContainerProvider;
import app.ui.util.EmptyHolder;
import app.ui.util.PeriodCostAllocator;
import app.ui.contract.DialogTag;

import java.text.DecimalFormat;
import java.util.List;

import com.squareup.otto.Subscribe;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.AccountModel;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.dashboard.BalanceFragment;
import nz.co.alvorio.android.ui.dashboard.PeriodData;
import nz.co.alvorio.android.ui.shop.ShopActivity;
import nz.co.alvorio.android.ui.shop.ShopProduct;
import nz.co.alvorio.android.ui.widget.usagecircle.UsageCircle;
import nz.co.alvorio.android.ui.widget.usagecircle.UsageCircleLegend;

public class BalancePresenter implements UsageCircle.OnWarningTappedListener {

    /**
     * Screen contract; each use casts it to BalanceFragment, so at runtime it must be that
     * fragment.
     */
    public final DialogTag view;
    public final com.squareup.otto.Bus eventBus;
    public final ApplicationState periodRepository;
    public final BillingPeriodSelection periodSelector;
    public final PropertyLabelSource propertyNamer;
    public final UnitsPreferences configuration;
    public final EmptyHolder usageRules;
    public final PeriodCostAllocator chartFormatter;
    /**
     * When true, updateBillingAction hides the mini statement whatever the experience or period.
     */
    public final boolean showBillOnly;
    public final ColourSchemeFactory circleSettings;
    public final AnalyticsTracker resources;
    public final MeterReadingStatus preferences;

    /**
     * Read by the CartProductSelection handler; the constructor does not set it, so it must be
     * assigned before that event arrives.
     */
    public Account account;

    public boolean showingDays;

    /**
     * Both helpers are built with this presenter so they can reach its view, state and allocator.
     */
    public final ShopperPresenterRef shopperPresenterRef = new ShopperPresenterRef(this);
    public final DefaultPresenterRef defaultPresenterRef = new DefaultPresenterRef(this);

    public BalancePresenter(
            DialogTag view,
            com.squareup.otto.Bus eventBus,
            ApplicationState periodRepository,
            BillingPeriodSelection periodSelector,
            PropertyLabelSource propertyNamer,
            UnitsPreferences configuration,
            EmptyHolder usageRules,
            PeriodCostAllocator chartFormatter,
            boolean showBillOnly,
            ColourSchemeFactory circleSettings,
            MeterReadingStatus preferences,
            AnalyticsTracker resources) {
        this.view = view;
        this.eventBus = eventBus;
        this.periodRepository = periodRepository;
        this.periodSelector = periodSelector;
        this.propertyNamer = propertyNamer;
        this.configuration = configuration;
        this.usageRules = usageRules;
        this.chartFormatter = chartFormatter;
        this.showBillOnly = showBillOnly;
        this.circleSettings = circleSettings;
        this.preferences = preferences;
        this.resources = resources;
    }

    /**
     * Shows the currency disclaimer only when units are hidden, the selected period is still open,
     * and the value of units used exceeds the cost already covered. For example, used 120 against
     * covered 100 shows it, and used 80 does not. Nothing happens when no periods are loaded.
     */
    public final void updateDisclaimer() {
        PeriodList periods = periodRepository.getAccountReviewPeriods();
        if (periods == null) {
            return;
        }
        // The selected index must lie within the period list; it is not range-checked here.
        BillingPeriod period = periods.get(periodSelector.getSelectedIndex());

        boolean showDisclaimer = !configuration.showUnits && !period.isClosed() && period.getUnitsUsedValue() > period.getCoveredCost();

        if (showDisclaimer) {
            BalanceFragment fragment = (BalanceFragment) view;
            // The activity must implement FragmentContainerProvider, whose container hosts the
            // disclaimer.
            fragment.accountSession.show(((FragmentContainerProvider) fragment.requireActivity()).getContainer(), fragment.requireActivity(), fragment.getString(R.string.currency_amount_disclaimer));
        }
    }

    /**
     * The order of checks sets the priority: showBillOnly comes first, then the experience picks
     * the helper that decides whether the mini statement is shown for this period.
     */
    public final void updateBillingAction(String experience, BillingPeriod period) {
        if (showBillOnly) {
            ((BalanceFragment) view).hideMiniStatement();
        } else if ("shopper".equals(experience)) {
            shopperPresenterRef.updateBillingAction(period);
        } else {
            defaultPresenterRef.updateBillingAction(period);
        }
    }

    public final void refreshUsage(boolean aImage, boolean aData, List<ShopProduct> cartItems, Account account, PeriodList periods) {
        // The most recently added cart product, the last in the list, steers the pager. An empty
        // cart passes null, so the shopper helper falls back to its unpaid-period selection.
        updatePeriodPager(aImage, aData, cartItems.isEmpty() ? null : cartItems.get(cartItems.size() - 1), account, periods);
    }

    public final void updatePeriodPager(boolean aImage, boolean aData, ShopProduct product, Account account, PeriodList periods) {
        // Shopper accounts get cart-aware positioning; any other experience ignores the product
        // and account.
        switch (account.getExperience()) {
            case "shopper" -> shopperPresenterRef.updatePeriodPager(aImage, aData, product, account, periods);
            default -> defaultPresenterRef.updatePeriodPager(aImage, aData, periods);
        }
    }

    /**
     * Binds the period at the selected index into the fragment and then broadcasts it. It returns
     * before touching any view when the periods are not loaded.
     */
    public final void bindPeriod(AccountModel accountModel) {
        int mPosition = periodSelector.getSelectedIndex();
        PeriodList periods = periodRepository.getAccountReviewPeriods();
        if (periods == null) {
            return;
        }
        BillingPeriod period = periods.get(mPosition);
        String date = period.getDateString();
        BalanceFragment fragment = (BalanceFragment) view;
        fragment.periodDate.setText(date);

        // With more than one open property and a non-zero consumer id, the label of that
        // consumer's property is shown, or null if it is not found. Non-shopper, monthly-invoiced,
        // multi-property accounts with an open period show the all-properties estimate. Every
        // other case clears the label.
        if (accountModel.getOpenProperties().size() > 1 && period.getConsumerId() != 0) {
            Property prop = accountModel.getProperty(period.getConsumerId(), true);
            fragment.propertyName.setText(prop == null ? null : propertyNamer.propertyLabel(prop));
        } else if (!"shopper".equals(accountModel.getExperience()) && accountModel.getOpenProperties().size() > 1 && accountModel.isInvoicedMonthly() && !period.isClosed()) {
            fragment.propertyName.setText(R.string.estimate_for_all_properties);
        } else {
            fragment.propertyName.setText(null);
        }

        boolean isFuturePeriod = period.isFuture();
        boolean isPastPeriod = period.isClosed();

        // The left arrow shows only for future periods and the right arrow only for closed ones,
        // so a current open period shows neither. INVISIBLE keeps the arrow's layout space.
        fragment.leftArrow.setVisibility(isFuturePeriod ? View.VISIBLE : View.INVISIBLE);
        fragment.rightArrow.setVisibility(isPastPeriod ? View.VISIBLE : View.INVISIBLE);

        if (period.hasPowerpacks()) {
            fragment.powerpackBubble.setPowerpacks(period.powerpacks);
            fragment.powerpackButton.setVisibility(View.VISIBLE);
        } else {
            fragment.powerpackButton.setVisibility(View.GONE);
        }
        // Each bind collapses the bubble and deselects the button, so an expanded bubble does not
        // carry over from the previous period.
        fragment.powerpackButton.setSelected(false);
        fragment.powerpackBubble.setVisibility(View.GONE);

        // Any experience other than shopper counts as vanilla. It changes the paid-up text for
        // closed periods and hides the legend for future ones.
        boolean isVanilla = !"shopper".equals(accountModel.getExperience());
        if (period.isClosed()) {
            if (isVanilla) {
                fragment.allPaidLabel.setText(fragment.getString(R.string.all_paid_up_thanks_vanilla));
                fragment.allPaidLabel.setVisibility(View.VISIBLE);
                fragment.usageLegend.setVisibility(View.INVISIBLE);
            } else {
                fragment.allPaidLabel.setText(fragment.getString(R.string.all_paid_up_thanks));
                fragment.allPaidLabel.setVisibility(View.VISIBLE);
                fragment.usageLegend.setVisibility(View.INVISIBLE);
            }
        } else {
            // Future periods of non-shopper accounts hide both the label and the legend but keep
            // their space; every other open period fills in the legend.
            if (isVanilla && period.isFuture()) {
                fragment.allPaidLabel.setVisibility(View.INVISIBLE);
                fragment.usageLegend.setVisibility(View.INVISIBLE);
            } else {
                fragment.allPaidLabel.setVisibility(View.GONE);
                fragment.usageLegend.setVisibility(View.VISIBLE);

                UsageCircleLegend legend = fragment.usageLegend;
                // Legend values come from the pager adapter item at the same index, so the adapter
                // items must line up with the period list.
                PeriodData data = fragment.pagerAdapter.items.get(mPosition);
                UsageCircleLegendModel binder = legend.presenter;
                BillingPeriod legendPeriod = data.billingPeriod;
                DecimalFormat format = NumberFormats.dollarFormat;
                binder.legendView.setEstimatedText(format.format(legendPeriod.getTotalValue()));
                binder.legendView.setPaidText(format.format(legendPeriod.getCoveredCost()));
                binder.legendView.setUsedText(format.format(legendPeriod.getUnitsUsedValue()));
            }
        }

        // Posted after every view update, so subscribers receive the bound period together with
        // the full list of pager items.
        eventBus.post(new DashboardData(period, accountModel, fragment.pagerAdapter.items));
    }

    // *********************************************************** //
    // ********************** Event Handling ********************* //
    // *********************************************************** //

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(ScrollPositionChanged event) {
        // Looks the event's position up in the period list and moves the circle pager to the
        // returned index; nothing happens when the periods are not loaded.
        PeriodList periods = periodRepository.getAccountReviewPeriods();
        if (periods == null) {
            return;
        }
        int index = periods.indexOf(event.position);
        ((BalanceFragment) view).circlePager.setCurrentItem(index);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(PageChanged event) {
        // Re-posting as ScrollPositionChanged lets the handler above move the pager. The top
        // back-stack entry is then popped.
        eventBus.post(new ScrollPositionChanged(event.page));

        ((BalanceFragment) view).requireActivity().getSupportFragmentManager().popBackStack();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(SelectedIndexChanged event) {
        // Handled like a page change, and it also opens the shop activity.
        eventBus.post(new ScrollPositionChanged(event.index));

        ((BalanceFragment) view).requireActivity().getSupportFragmentManager().popBackStack();

        Fragment fragment = (BalanceFragment) view;
        fragment.startActivity(ShopActivity.createIntent(fragment.requireActivity()));
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(CartProductSelection event) {

        // Repositions the pager for the newly selected cart product with both flags set, using the
        // account field assigned earlier.
        PeriodList periods = periodRepository.getAccountReviewPeriods();
        if (periods == null) {
            return;
        }

        updatePeriodPager(true, true, event.product, account, periods);

    }
}
