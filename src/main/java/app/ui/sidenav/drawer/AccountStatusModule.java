/*
 * Carries the account view that AccountStatusFactory hands to each AccountStatusHelper.
 */
package app.ui.sidenav.drawer;

/** View dependencies. */
public class AccountStatusModule {

  public final AccountView view;

  public AccountStatusModule(AccountView view) {
    this.view = view;
  }
}
