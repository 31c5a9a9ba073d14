/*
 * Click handler for one property row in an account view: it reads the host view's accountMode and
 * reports either the account alone, or the account plus this row's property, to the host's
 * accountListener.
 */
package app.ui.sidenav.drawer;

import android.view.View;

import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.widget.sidenavigation.AccountViewImpl;

public final class AccountRowClickListener implements View.OnClickListener {
  public final PropertyAdapter holder;
  public final Property property;

  public AccountRowClickListener(PropertyAdapter holder, Property property) {
    this.holder = holder;
    this.property = property;
  }

  @Override
  public final void onClick(View v) {
    AccountViewImpl accountView = (AccountViewImpl) holder.host;
    int mode = accountView.accountMode;
    // Mode 0 reports the account itself, mode 1 the clicked property
    if (mode != 0) {
      // Any mode other than 0 or 1 makes the click a no-op.
      if (mode == 1) {
        accountView.accountListener.onPropertySelected(accountView.account, property);
      }
    } else {
      accountView.accountListener.onAccountSelected(accountView.account);
    }
  }
}
