/*
 * Non-shopper handling for the balance presenter: it decides mini-statement visibility and pager
 * position through the presenter's view, cast to BalanceFragment.
 */
package app.dashboard.balance;

import android.view.View;

import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.ui.dashboard.BalanceFragment;

public class DefaultPresenterRef {
    public final BalancePresenter presenter;

    public DefaultPresenterRef(BalancePresenter presenter) {
        this.presenter = presenter;
    }

    void updateBillingAction(BillingPeriod period) {
        // The mini statement appears only for past periods billed as "shopper_bill"; future and
        // current periods always hide it.
        if (period.isFuture() || period.isCurrent()) {
            ((BalanceFragment) presenter.view).hideMiniStatement();
        } else if ("shopper_bill".equals(period.getBillingType())) {
            ((BalanceFragment) presenter.view).miniStatementButton.setVisibility(View.VISIBLE);
        } else {
            ((BalanceFragment) presenter.view).hideMiniStatement();
        }
    }

    void updatePeriodPager(boolean aImage, boolean aData, PeriodList periods) {
        // The result of looking up 0 in the period list is used both as the position to show and
        // as the hide argument.
        int position = periods.indexOf(0);
        ((BalanceFragment) presenter.view).updateCircles(aImage, aData, position, position);
    }
}
