package app.ui.sidenav.drawer;

import android.content.Context;

import app.main.core.base.ui.accountselector.items.AccountListItem;
import dagger.internal.Factory;

/**
 * Builds a new AccountListItem on every get from the module's context; nothing is cached.
 */
public final class ItemViewProvider implements Factory<AccountListItem> {
  public final PropertyModule module;

  public ItemViewProvider(PropertyModule module) {
    this.module = module;
  }

  @Override
  public AccountListItem get() {
    Context context = module.context;
    return new AccountListItem(context);
  }
}
