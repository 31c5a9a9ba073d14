/*
 * Click listener that behaves like OverviewClickListener: it ignores the clicked View and calls
 * onOverviewClicked on the held overview's presenter with the overview's event label.
 */
package app.ui.accountselector;

import android.view.View;

import nz.co.alvorio.android.ui.view.AccountSelectorOverviewView;

public final class OverviewTapListener implements View.OnClickListener {
    public final AccountSelectorOverviewView overviewView;

    public OverviewTapListener(AccountSelectorOverviewView accountSelectorOverviewView) {
        this.overviewView = accountSelectorOverviewView;
    }

    @Override
    public final void onClick(View view) {
        this.overviewView.getPresenter().onOverviewClicked(this.overviewView.getGaEventLabel());
    }
}
