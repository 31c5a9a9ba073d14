/*
 * Builds a PeriodRepositoryHolder on every get call by resolving four providers (shopping cart,
 * customer repository, account reviews repository, account selector) and passing the results
 * straight to its constructor. The factory keeps no state beyond the providers, so each call asks
 * every provider again. Whether that yields fresh or shared instances depends on how those
 * providers are scoped.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import nz.co.alvorio.android.core.ShoppingCart;
import nz.co.alvorio.android.repository.AccountReviewsRepository;

import app.display.AccountSelector;
import app.presenter.PeriodRepositoryHolder;
import app.repository.CustomerRepository;

public final class AccountReviewsFactory implements Factory {
    public final Provider<ShoppingCart> cartProvider;

    public final Provider<CustomerRepository> repositoryProvider;

    public final Provider<AccountReviewsRepository> accountReviewsProvider;

    public final Provider<AccountSelector> settingsProvider;

    public AccountReviewsFactory(
            Provider<ShoppingCart> cartProvider,
            Provider<CustomerRepository> repositoryProvider,
            Provider<AccountReviewsRepository> accountReviewsProvider,
            Provider<AccountSelector> settingsProvider
    ) {
        this.cartProvider = cartProvider;
        this.repositoryProvider = repositoryProvider;
        this.accountReviewsProvider = accountReviewsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        ShoppingCart cart = cartProvider.get();
        final CustomerRepository repository = repositoryProvider.get();
        final AccountReviewsRepository accountReviews = accountReviewsProvider.get();
        final AccountSelector settings = settingsProvider.get();

        // The argument order must match the PeriodRepositoryHolder constructor: cart, customer
        // repository, reviews repository, then selector.
        return new PeriodRepositoryHolder(cart, repository, accountReviews, settings);

    }
}
