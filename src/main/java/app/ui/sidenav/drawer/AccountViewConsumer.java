/*
 * Callback that takes one AccountViewImpl and returns nothing.
 */
package app.ui.sidenav.drawer;

import nz.co.alvorio.android.ui.widget.sidenavigation.AccountViewImpl;

public interface AccountViewConsumer {
  void accept(AccountViewImpl o);
}
