/*
 * Pairs an account view with the shared dollar NumberFormat used to format its balances.
 */
package app.ui.sidenav.drawer;

import java.text.NumberFormat;

import app.core.state.NumberFormats;

public class AccountStatusHelper {

  public final AccountView view;
  public final NumberFormat numberFormat = NumberFormats.dollarFormat;

  public AccountStatusHelper(AccountView view) {
    this.view = view;
  }
}
