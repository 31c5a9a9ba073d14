/*
 * Assembles a PropertyPresenterDependencies bundle from five providers: account card, property
 * card, billing, property status and store. get() asks each provider once, in that order, then
 * checks that the module is non-null. It passes the five results straight into the bundle's
 * constructor. The module itself contributes nothing to the bundle.
 */
package app.ui.sidenav.drawer;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

import q.a.a.a.presentation.MeterReadingStatus;

import app.ui.accountselector.cards.AccountCardPresenter;
import app.ui.accountselector.cards.AccountListItem;
import app.ui.accountselector.cards.BillingPresenter;
import app.ui.accountselector.cards.PropertyCardPresenter;

public final class PropertyPresenterFactory implements Factory<PropertyPresenterDependencies> {

  /**
   * Used only for the null check in get().
   */
  public final PropertyModule module;
  public final Provider<AccountCardPresenter> accountCardProvider;
  public final Provider<PropertyCardPresenter> propertyCardProvider;
  public final Provider<BillingPresenter> billingProvider;
  public final Provider<AccountListItem> statusProvider;
  public final Provider<MeterReadingStatus> storeProvider;

  public PropertyPresenterFactory(
      PropertyModule module,
      Provider<AccountCardPresenter> accountCardProvider,
      Provider<PropertyCardPresenter> propertyCardProvider,
      Provider<BillingPresenter> billingProvider,
      Provider<AccountListItem> statusProvider,
      Provider<MeterReadingStatus> storeProvider) {
    this.module = module;
    this.accountCardProvider = accountCardProvider;
    this.propertyCardProvider = propertyCardProvider;
    this.billingProvider = billingProvider;
    this.statusProvider = statusProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PropertyPresenterDependencies get() {
    PropertyModule module = this.module;
    AccountCardPresenter accountCard = accountCardProvider.get();
    PropertyCardPresenter propertyCard = propertyCardProvider.get();
    BillingPresenter billing = billingProvider.get();
    AccountListItem propertyStatus = statusProvider.get();
    MeterReadingStatus store = storeProvider.get();
    // The check comes after the providers are called, so with a null module the providers still
    // run before NullPointerException is thrown.
    Objects.requireNonNull(module);

    return new PropertyPresenterDependencies(accountCard, propertyCard,
        billing, propertyStatus, store);
  }
}
