/*
 * Holds a customer repository, an account selector and a subscription slot that starts as an empty
 * CompositeSubscription. The nested RatesView interface declares no methods.
 */
package app.presenter;

import rx.Subscription;

import app.display.AccountSelector;
import app.repository.CustomerRepository;

public class RatesPresenter {

  public final CustomerRepository customerRepository;
  public final AccountSelector preferences;

  /**
   * Starts empty so it can be unsubscribed or replaced before any load has been made.
   */
  public Subscription subscriptions = new rx.subscriptions.CompositeSubscription();

  public RatesPresenter(CustomerRepository customerRepository, AccountSelector preferences) {
    this.customerRepository = customerRepository;
    this.preferences = preferences;
  }

  public interface RatesView {
  }
}
