/*
 * Shopper-experience handling for the balance presenter. Unlike the default helper, it shows the
 * mini statement for the current period as well as for shopper bills. To position the pager, it
 * first passes the cart's total and per-date amounts with the pager's own item list to the cost
 * allocator. It then chooses the page by reading those items' skipped, paid and open states.
 */
package app.dashboard.balance;

import android.view.View;

import app.ui.contract.DialogTag;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.ui.dashboard.BalanceFragment;
import nz.co.alvorio.android.ui.dashboard.PeriodData;
import nz.co.alvorio.android.ui.shop.ShopProduct;

public class ShopperPresenterRef {
    public final BalancePresenter presenter;

    public ShopperPresenterRef(BalancePresenter presenter) {
        this.presenter = presenter;
    }

    void updateBillingAction(BillingPeriod period) {
        // Future periods always hide the button; current periods show it even when they are not
        // billed as "shopper_bill".
        if (period.isFuture()) {
            ((BalanceFragment) presenter.view).hideMiniStatement();
        } else if ("shopper_bill".equals(period.getBillingType()) || period.isCurrent()) {
            ((BalanceFragment) presenter.view).miniStatementButton.setVisibility(View.VISIBLE);
        } else {
            ((BalanceFragment) presenter.view).hideMiniStatement();
        }
    }

    void updatePeriodPager(boolean aImage, boolean aData, ShopProduct product, Account account, PeriodList periods) {

        // The cart's total and per-date amounts for this account go to the allocator together with
        // the pager's item list, before the selection below reads those items.
        float currentBalance = presenter.periodRepository.getCart().totalFor(account);

        Map<Calendar, Float> balances = presenter.periodRepository.getCart().amountsByDate(account);
        // Passed to updateCircles as its hide argument, separately from the chosen position.
        int hideApc = periods.indexOfFirstPartiallyPaidPeriodP4();

        List<PeriodData> periodData = ((BalanceFragment) presenter.view).pagerAdapter.items;
        presenter.chartFormatter.allocateCoveredCost(periodData, currentBalance, balances);

        DialogTag view = presenter.view;
        Objects.requireNonNull(presenter.usageRules);
        // Choose the period to show first: the one the product applies to, otherwise the
        // first relevant period that is not fully paid, falling back to the last fully paid one.
        int position = 0;
        selection:
        {
            // With a dated product, the first non-skipped period the product can apply to is
            // chosen. A later applicable open period replaces it when the non-skipped period just
            // before it is fully paid. For example, with [paid A, open B] both accepting the
            // product, A matches first and B then replaces it. No match leaves position at 0.
            if (product != null && product.getStartDate() != null) {
                int match = -1;
                boolean previousFullyPaid = false;
                for (int i = 0; i < periodData.size(); i++) {
                    PeriodData state = periodData.get(i);
                    if (!state.isSkipped()) {
                        if (state.canApply(product) && (match < 0 || previousFullyPaid && state.isOpen())) {
                            match = i;
                        }
                        previousFullyPaid = state.isFullyPaid();
                    }
                }
                if (match >= 0) {
                    position = match;
                }
            } else {
                // Without a dated product, the loop scans current, open and future items and stops
                // at the first one that is not fully paid. If all of them are paid, it uses the
                // last one, and 0 when none qualify.
                int lastFullyPaid = 0;
                for (; position < periodData.size(); position++) {
                    PeriodData state = periodData.get(position);
                    if (state.isCurrent() || state.isOpen() || state.isFuture()) {
                        if (!state.isFullyPaid()) {
                            break selection;
                        }
                        lastFullyPaid = position;
                    }
                }
                position = lastFullyPaid;
            }
        }
        ((BalanceFragment) view).updateCircles(aImage, aData, position, hideApc);


    }
}
