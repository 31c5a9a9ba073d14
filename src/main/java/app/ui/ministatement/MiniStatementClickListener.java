/*
 * Opens the powerpacks-used screen for the period chosen in the balance fragment's period
 * selector. It reads the presenter from the button's mini statement and picks the billing period
 * at the selected index. It then adds a PowerpacksUsedP4Fragment over the activity content with
 * that period id and logs which button was tapped.
 */
package app.ui.ministatement;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

import app.dashboard.balance.BalancePresenter;
import app.ui.contract.DialogTag;

import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.ui.dashboard.BalanceFragment;
import nz.co.alvorio.android.ui.dashboard.ministatements.MiniStatementButton;
import nz.co.alvorio.android.ui.dashboard.ministatements.PowerpacksUsedP4Fragment;

public final class MiniStatementClickListener implements View.OnClickListener {
    public final MiniStatementButton statementButton;

    @Override
    public final void onClick(View view) {
        // Casts miniStatement to BalanceFragment, so the button must belong to one or this throws
        // ClassCastException.
        BalancePresenter presenter = ((BalanceFragment)statementButton.miniStatement).presenter;
        // Opens nothing and tracks nothing while periodRepository.getAccountReviewPeriods() returns null.
        if(presenter.periodRepository.getAccountReviewPeriods() != null) {
            // The selected index must be within the periods list, or get throws.
            BillingPeriod period = (BillingPeriod)presenter.periodRepository.getAccountReviewPeriods().get(presenter.periodSelector.getSelectedIndex());
            DialogTag balanceView = presenter.view;
            int periodId = period.getPeriodId();
            boolean current = period.isCurrent();

            BalanceFragment balanceFragment = (BalanceFragment)balanceView;
            Objects.requireNonNull(balanceFragment);
            Fragment fragment = new PowerpacksUsedP4Fragment();
            Bundle bundle = new Bundle();
            // The new fragment reads the period from the "arg_period" argument.
            bundle.putInt("arg_period", periodId);
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = balanceFragment.requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
            // The fragment is added over android.R.id.content rather than replacing anything and
            // is put on the back stack, so Back removes it and the fragment underneath stays.
            transaction.add(android.R.id.content, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
            // The current period logs the "to be used" label, and past periods log the "used"
            // label.
            balanceFragment.analytics.setUserProperty(current ? "Powerpacks to be used button" : "Powerpacks used button", current ? "Powerpacks to be used button tapped" : "Powerpacks used button tapped");
        }

    }

    public MiniStatementClickListener(MiniStatementButton statementButton) {
        this.statementButton = statementButton;
    }
}
