/*
 * Holds four data sources, fixed at construction, that the presenter factories read. The account
 * source feeds AccountCardPresenterFactory, the property source feeds
 * PropertyCardPresenterFactory, and the billing source feeds PropertyBillingFactory. No
 * constructor argument is checked for null.
 */
package app.ui.sidenav.drawer;

import app.ui.accountselector.cards.AccountCardSource;
import app.ui.accountselector.cards.BillingSource;
import app.ui.accountselector.cards.PropertyCardSource;
import app.ui.accountselector.cards.PropertyStatusSource;

/**
 * Defines data sources for the property views.
 */
public class PropertyModule {
  public final AccountCardSource accountSource;
  public final PropertyCardSource propertySource;
  public final BillingSource billingSource;
  public final PropertyStatusSource statusSource;

  public PropertyModule(
      AccountCardSource accountSource,
      PropertyCardSource propertySource,
      BillingSource billingSource,
      PropertyStatusSource statusSource) {
    this.accountSource = accountSource;
    this.propertySource = propertySource;
    this.billingSource = billingSource;
    this.statusSource = statusSource;
  }
}
