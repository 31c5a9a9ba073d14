/*
 * Fills the dashboard balance-stats fragment from Otto bus events, casting the view to
 * BalanceStatsP4Fragment in every access. A DashboardData event for a closed period, or for an
 * account whose experience is not "shopper", shows the averages panel. An open period on a shopper
 * account shows the products panel instead. That panel lists future packs starting inside the
 * period and, when the period is at or before a reference period found by walking period credits,
 * the account's other products too. A CartProductSelection event only redraws the current product
 * rows.
 */
package app.presenter2;

import android.view.View;

import au.com.koganenergy.android.app.R;

import java.util.ArrayList;
import java.util.List;

import app.core.rx.CartProductSelection;
import app.core.rx.DashboardData;
import app.core.state.ApplicationState;
import app.core.state.NumberFormats;
import app.dashboard.inject.DashboardMarker;
import app.display.UnitLabelSource;
import app.ui.usage.ProductAdapter;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import nz.co.alvorio.android.model.AccountModel;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.ui.dashboard.BalanceStatsP4Fragment;
import nz.co.alvorio.android.ui.dashboard.PeriodData;

public class BalanceStatsPresenter {

    public final DashboardMarker view;

    public final Bus eventBus;
    public final ApplicationState accountData;
    public final UnitLabelSource accountFormatter;

    public BalanceStatsPresenter(final DashboardMarker view,
                                 final Bus eventBus,
                                 final ApplicationState accountData,
                                 final UnitLabelSource accountFormatter) {

        this.view = view;
        this.eventBus = eventBus;
        this.accountData = accountData;
        this.accountFormatter = accountFormatter;
    }

    @Subscribe
    public void onEvent(DashboardData dashboardData) {
        BillingPeriod displayPeriod = dashboardData.period;
        AccountModel selectedAccount = dashboardData.account;
        // The experience comparison is exact and case-sensitive, so any value other than "shopper"
        // takes this branch.
        if (displayPeriod.isClosed() || !selectedAccount.getExperience().equals("shopper")) {

            // Inside this branch, an open period can only come from a non-shopper account, so it
            // gets the estimated heading.
            if (displayPeriod.isClosed()) {

                ((BalanceStatsP4Fragment)view).statsHeading.setText(R.string.average_for_period);
            } else {

                ((BalanceStatsP4Fragment)view).statsHeading.setText(R.string.average_for_period_estimated);
            }

            float totalCost = displayPeriod.getTotalValue();

            ((BalanceStatsP4Fragment)view).statsTotalCost.setFormattedText(R.string.balance_stats_total_cost, NumberFormats.dollarFormat.format(totalCost));
            ((BalanceStatsP4Fragment)view).statsCost.setText(NumberFormats.dollarFormat.format(displayPeriod.averagePricePerDay));

            // When the account has more than one open property and the period's consumer id is 0,
            // the per-day usage row is hidden and the unit texts keep their previous values.
            if ((selectedAccount.getOpenProperties().size() > 1) && (displayPeriod.getConsumerId() == 0)) {

                ((BalanceStatsP4Fragment)view).usagePerDay.setVisibility(View.GONE);
            } else {

                final String unitLabel = accountFormatter.accountUnitLabel(selectedAccount);
                
                ((BalanceStatsP4Fragment)view).statsTotalUsage.setFormattedText(R.string.balance_stats_total_unit_kwh, NumberFormats.plainNumberFormat.format(displayPeriod.totalUnits), unitLabel);
                ((BalanceStatsP4Fragment)view).statsUsage.setFormattedText(R.string.balance_Stats_unit_kwh, NumberFormats.oneDecimalFormat.format(displayPeriod.averageUnitsPerDay), unitLabel);
                ((BalanceStatsP4Fragment)view).usagePerDay.setVisibility(View.VISIBLE);
            }

            ((BalanceStatsP4Fragment)view).topBorderLine.setVisibility(View.INVISIBLE);
            ((BalanceStatsP4Fragment)view).productsContainer.setVisibility(View.INVISIBLE);
            ((BalanceStatsP4Fragment)view).statsContainer.setVisibility(View.VISIBLE);

        } else {

            List<PeriodData> periods = dashboardData.periods;

            final List<Product> products = accountData.getSelectedAccount().getProducts();
            List<Product> newPacks = new ArrayList<>();

            PeriodList orderedList = accountData.getAccountReviewPeriods();
            List<Product> products2 = accountData.getSelectedAccount().getProducts();
            // Products are only collected when the account has review periods and at least one
            // product; otherwise newPacks stays empty and the no-products label is shown.
            if ((orderedList != null) && (orderedList.size() != 0) && (products2 != null) && (products2.size() > 0)) {

                int newestDimPeriodIndex = orderedList.indexOfFirstPartiallyPaidPeriodP4();
                int index = newestDimPeriodIndex;

                // Starting from the index returned by indexOfFirstPartiallyPaidPeriodP4, the walk
                // advances through consecutive periods with a non-zero credit and stops at the
                // first zero. newestDimPeriodIndex ends on the last non-zero period in that run,
                // or stays at the start index. For example, starting at 2 with credits 5, 3 and 0
                // at indexes 2, 3 and 4 gives 3.
                while (index < periods.size()) {

                    PeriodData checkPeriodData = periods.get(index);
                    float balance = checkPeriodData.credit;
                    if (balance != 0.0f) {

                        newestDimPeriodIndex = index;
                        ++index;
                    } else {

                        break;
                    }
                }

                BillingPeriod newestDimPeriod = periods.get(newestDimPeriodIndex).billingPeriod;

                boolean showPlans = false;
                // Period ids are compared numerically, so the displayed period qualifies when its
                // id is no greater than the reference period's id.
                if (displayPeriod.getPeriodId() <= newestDimPeriod.getPeriodId()) {

                    showPlans = true;
                }

                // Check all of the plans for future packages
                for (Product checkProduct : products2) {

                    // Future packs are chosen only by the date test, whether or not showPlans is
                    // set. Both period ends count as inside the window.
                    if (checkProduct.isFuturePack()) {

                        // If the start date of this future pack lies within the current period
                        // enumerated by this fragment add it to the list of pakcks to display
                        if ((displayPeriod.getStartDate().compareTo(checkProduct.getStartDate()) <= 0) &&
                                (displayPeriod.getEndDate().compareTo(checkProduct.getStartDate()) >= 0)) {

                            newPacks.add(checkProduct);
                        }
                    } else if (showPlans) {

                        // Show the newsest DIM period and anything older than that
                        newPacks.add(checkProduct);
                    }
                }
            }

            if (newPacks.size() > 0) {


                ((BalanceStatsP4Fragment)view).topBorderLine.setVisibility(View.VISIBLE);
                ((BalanceStatsP4Fragment)view).statsContainer.setVisibility(View.INVISIBLE);
                ((BalanceStatsP4Fragment)view).productsContainer.setVisibility(View.VISIBLE);
                ((BalanceStatsP4Fragment)view).noProductsLabel.setVisibility(View.INVISIBLE);
                // The adapter's existing items list is refilled in place, and notifyDataSetChanged
                // is then called so the rows are redrawn.
                ProductAdapter productAdapter = ((BalanceStatsP4Fragment)view).productAdapter;
                productAdapter.items.clear();
                productAdapter.items.addAll(newPacks);
                productAdapter.notifyDataSetChanged();

            } else {

                ((BalanceStatsP4Fragment)view).topBorderLine.setVisibility(View.VISIBLE);
                ((BalanceStatsP4Fragment)view).statsContainer.setVisibility(View.INVISIBLE);
                ((BalanceStatsP4Fragment)view).productsContainer.setVisibility(View.VISIBLE);
                ((BalanceStatsP4Fragment)view).noProductsLabel.setVisibility(View.VISIBLE);
                ((BalanceStatsP4Fragment)view).productAdapter.setItems(null);
            }

        }
    }

    /**
     * The adapter's items are left as they are; only the rows are redrawn.
     */
    @Subscribe
    public void onEvent(CartProductSelection selectedProduct) {
        ((BalanceStatsP4Fragment)view).productAdapter.notifyDataSetChanged();
    }
}
