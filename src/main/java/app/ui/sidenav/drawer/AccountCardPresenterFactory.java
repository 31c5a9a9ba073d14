/*
 * Supplies an AccountCardPresenter for injection by wrapping the accountSource held in the given
 * PropertyModule; each get() builds a new presenter around that same source.
 */
package app.ui.sidenav.drawer;

import app.ui.accountselector.cards.AccountCardPresenter;

import dagger.internal.Factory;

/** Builds the account card presenter from the module's source. */
public final class AccountCardPresenterFactory implements Factory<AccountCardPresenter> {

  public final PropertyModule module;

  public AccountCardPresenterFactory(PropertyModule module) {
    this.module = module;
  }

  @Override
  public AccountCardPresenter get() {
    PropertyModule module = this.module;
    return new AccountCardPresenter(module.accountSource);
  }
}
