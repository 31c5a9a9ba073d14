/*
 * Groups the shopping cart, the customer and account reviews repositories, and an account
 * selector, with a subscription that starts as an empty composite. PeriodMapper reads its reviews
 * repository, and FloatLimitSubscriber takes it along with an implementation of the empty
 * PeriodListener interface, which it casts to ProductDollarsPresenter.
 */
package app.presenter;

import nz.co.alvorio.android.core.ShoppingCart;
import nz.co.alvorio.android.repository.AccountReviewsRepository;

import app.display.AccountSelector;
import app.repository.CustomerRepository;

import rx.Subscription;

public class PeriodRepositoryHolder {
    public final ShoppingCart shoppingCart;
    public final CustomerRepository customerRepository;
    public final AccountReviewsRepository accountReviewsRepository;
    public final AccountSelector appState;
    public Subscription subscription = new rx.subscriptions.CompositeSubscription();

    public PeriodRepositoryHolder(ShoppingCart shoppingCart, CustomerRepository customerRepository, AccountReviewsRepository accountReviewsRepository, AccountSelector appState) {
        this.shoppingCart = shoppingCart;
        this.customerRepository = customerRepository;
        this.accountReviewsRepository = accountReviewsRepository;
        this.appState = appState;
    }


    public interface PeriodListener {

    }
}
