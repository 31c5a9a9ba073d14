package app.ui.sidenav.drawer;

import app.ui.accountselector.cards.AccountListItem;
import app.ui.accountselector.cards.PropertyStatusSource;
import dagger.internal.Factory;

/**
 * Builds a new AccountListItem on every get from the module's status source; nothing is cached.
 */
public final class ItemViewProvider implements Factory<AccountListItem> {
  public final PropertyModule module;

  public ItemViewProvider(PropertyModule module) {
    this.module = module;
  }

  @Override
  public AccountListItem get() {
    PropertyStatusSource statusSource = module.statusSource;
    return new AccountListItem(statusSource);
  }
}
