package app.ui.sidenav.drawer;

import app.ui.accountselector.cards.AccountCardPresenter;
import app.ui.accountselector.cards.AccountListItem;
import app.ui.accountselector.cards.BillingPresenter;
import app.ui.accountselector.cards.PropertyCardPresenter;

import q.a.a.a.presentation.MeterReadingStatus;

/**
 * Defines the dependencies injected into a property view.
 */
public class PropertyPresenterDependencies {

  // The account card presenter
  public final AccountCardPresenter accountCard;
  // The property card presenter
  public final PropertyCardPresenter propertyCard;
  // The billing presenter
  public final BillingPresenter billing;
  // The property status presenter
  public final AccountListItem propertyStatus;
  // Injected store
  public final MeterReadingStatus store;

  // Constructs the dependencies.
  public PropertyPresenterDependencies(
      AccountCardPresenter accountCard,
      PropertyCardPresenter propertyCard,
      BillingPresenter billing,
      AccountListItem propertyStatus,
      MeterReadingStatus store) {
    // Stored as given, with no null checks. PropertyPresenterFactory fills these from its
    // providers, calling each provider once per get().
    this.accountCard = accountCard;
    this.propertyCard = propertyCard;
    this.billing = billing;
    this.propertyStatus = propertyStatus;
    this.store = store;
  }
}
