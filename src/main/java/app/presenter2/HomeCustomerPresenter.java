/*
 * Decides whether the home screen shows account and property cards for a customer. With more than
 * one active property, onCustomer calls view.onEnter and hands the selected property to the icon
 * presenter, as a one-item list, and to the text presenter. With one or no active properties, or
 * on a customer error, it calls view.onExit instead.
 */
package app.presenter2;

import java.util.LinkedList;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter.CustomerInteractor;
import app.ui.accountselector.cards.AccountCardPresenter;
import app.ui.accountselector.cards.PropertyCardPresenter;
import app.ui.contract.ContentView;

import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.model.Property;

public final class HomeCustomerPresenter
    implements CustomerInteractor.CustomerCallback {

  public final ContentView view;
  public final ApplicationState applicationState;
  public final CustomerInteractor getCustomerInteractor;
  public final AccountCardPresenter utilityIconPresenter;
  public final PropertyCardPresenter utilityTextPresenter;
  public final AnalyticsTracker analytics;

  public HomeCustomerPresenter(ContentView view, ApplicationState applicationState, CustomerInteractor getCustomerInteractor, AccountCardPresenter utilityIconPresenter, PropertyCardPresenter utilityTextPresenter, AnalyticsTracker analytics) {
    this.view = view;
    this.applicationState = applicationState;
    this.getCustomerInteractor = getCustomerInteractor;
    this.utilityIconPresenter = utilityIconPresenter;
    this.utilityTextPresenter = utilityTextPresenter;
    this.analytics = analytics;
  }

  @Override
  public void onCustomer(final Customer customer) {
    final ApplicationState applicationState2 = this.applicationState;
    // The test is strictly greater than one: two active properties show the cards, exactly one
    // hides them.
    if (customer.getAllActiveProperties().size() > 1) {
      view.onEnter();
      AccountCardPresenter accountCardPresenter = this.utilityIconPresenter;
      Property property = applicationState2.getSelectedProperty();
      LinkedList<Property> list = new LinkedList<>();
      // If no property is selected, the list holds a single null, which LinkedList accepts.
      list.add(property);
      accountCardPresenter.presentIcons(customer, list);
      this.utilityTextPresenter.presentText(customer, applicationState2.getSelectedProperty());
      return;
    }
    view.onExit();
  }

  @Override
  public void onCustomerError(Throwable error) {
    view.onExit();
  }
}
