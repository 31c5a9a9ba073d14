/*
 * Click listener that reports a tap on an account selector overview to that overview's presenter,
 * passing the overview's event label; the clicked View argument is ignored.
 */
package app.ui.accountselector;

import android.view.View;

import nz.co.alvorio.android.ui.view.AccountSelectorOverviewView;

public final class OverviewClickListener implements View.OnClickListener {
    public final AccountSelectorOverviewView overviewView;

    public OverviewClickListener(AccountSelectorOverviewView accountSelectorOverviewView) {
        this.overviewView = accountSelectorOverviewView;
    }

    @Override
    public final void onClick(View view) {
        this.overviewView.getPresenter().onOverviewClicked(this.overviewView.getGaEventLabel());
    }
}
