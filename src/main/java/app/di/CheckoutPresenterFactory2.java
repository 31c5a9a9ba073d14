/*
 * Dagger factory for ShoppingCartPresenter that holds a RepositoryHolder module plus seven
 * providers, three of them AnalyticsTracker providers told apart only by position. The static
 * create() wraps the constructor, and get() resolves every provider in field order before building
 * a new presenter whose first argument is the module's repository.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;

import app.core.state.ApplicationState;

import app.display.AccountSelector;

import app.presenter.AccountsPresenter;

import app.presenter2.ShoppingCartPresenter;


import nz.co.alvorio.android.core.PaymentMethodTracker;

public final class CheckoutPresenterFactory2 implements Factory {
  /**
   * Its repository field is read on each get(), not captured when the factory is constructed.
   */
  public final RepositoryHolder checkoutModule;

  public final Provider<PaymentMethodTracker> tracker;

  public final Provider<AccountsPresenter> history;

  public final Provider<AccountSelector> config;

  public final Provider<ApplicationState> eventLogger;

  /**
   * The three AnalyticsTracker providers share a type, so only their position separates them, and
   * the constructor, create() and the presenter call must keep the same order.
   */
  public final Provider<AnalyticsTracker> primaryTracker;

  public final Provider<AnalyticsTracker> secondaryTracker;

  public final Provider<AnalyticsTracker> tertiaryTracker;

  public CheckoutPresenterFactory2(
      RepositoryHolder checkoutModule,
      Provider<PaymentMethodTracker> tracker,
      Provider<AccountsPresenter> history,
      Provider<AccountSelector> config,
      Provider<ApplicationState> eventLogger,
      Provider<AnalyticsTracker> primaryTracker,
      Provider<AnalyticsTracker> secondaryTracker,
      Provider<AnalyticsTracker> tertiaryTracker) {
    this.checkoutModule = checkoutModule;
    this.tracker = tracker;
    this.history = history;
    this.config = config;
    this.eventLogger = eventLogger;
    this.primaryTracker = primaryTracker;
    this.secondaryTracker = secondaryTracker;
    this.tertiaryTracker = tertiaryTracker;
  }

  /**
   * Returns the factory typed as Factory<ShoppingCartPresenter>. It stores the arguments unchanged
   * and resolves nothing until get() is called.
   */
  public static Factory<ShoppingCartPresenter> create(
      RepositoryHolder checkoutModule,
      Provider<PaymentMethodTracker> tracker,
      Provider<AccountsPresenter> history,
      Provider<AccountSelector> config,
      Provider<ApplicationState> eventLogger,
      Provider<AnalyticsTracker> primaryTracker,
      Provider<AnalyticsTracker> secondaryTracker,
      Provider<AnalyticsTracker> tertiaryTracker) {
    return new CheckoutPresenterFactory2(
        checkoutModule,
        tracker,
        history,
        config,
        eventLogger,
        primaryTracker,
        secondaryTracker,
        tertiaryTracker);
  }

  @Override
  public Object get() {
    RepositoryHolder module = checkoutModule;
    PaymentMethodTracker paymentTracker = tracker.get();
    AccountsPresenter accounts = history.get();
    AccountSelector selector = config.get();
    ApplicationState state = eventLogger.get();
    AnalyticsTracker first = primaryTracker.get();
    AnalyticsTracker second = secondaryTracker.get();
    AnalyticsTracker third = tertiaryTracker.get();
    // Trackers go in as first, second, third, matching primaryTracker, secondaryTracker and
    // tertiaryTracker, and swapping any two would compile without error while wiring the wrong
    // tracker.
    return new ShoppingCartPresenter(
        module.repository, paymentTracker, accounts, selector, state, first, second, third);
  }
}
