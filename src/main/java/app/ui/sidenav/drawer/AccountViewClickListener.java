/*
 * Click handler that reports the account view's account to its accountListener only when built
 * with enabled true; a disabled listener swallows clicks, and the flag is fixed for the listener's
 * life.
 */
package app.ui.sidenav.drawer;

import android.view.View;

import nz.co.alvorio.android.ui.widget.sidenavigation.AccountViewImpl;

public final class AccountViewClickListener implements View.OnClickListener {
  public final AccountViewImpl accountView;
  public final boolean enabled;

  public AccountViewClickListener(AccountViewImpl accountView, boolean enabled) {
    this.accountView = accountView;
    this.enabled = enabled;
  }

  @Override
  public final void onClick(View v) {
    if (enabled) {
      accountView.accountListener.onAccountSelected(accountView.account);
    }
  }
}
