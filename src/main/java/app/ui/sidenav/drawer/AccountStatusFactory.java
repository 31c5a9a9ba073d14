/*
 * Creates a new AccountStatusHelper on each get(), built around the view held by the
 * AccountStatusModule it was given.
 */
package app.ui.sidenav.drawer;

import dagger.internal.Factory;

public final class AccountStatusFactory implements Factory<AccountStatusHelper> {

  public final AccountStatusModule module;

  public AccountStatusFactory(AccountStatusModule module) {
    this.module = module;
  }

  @Override
  public AccountStatusHelper get() {
    AccountStatusModule module = this.module;
    return new AccountStatusHelper(module.view);
  }
}
