package app.di;

import n.a.a;

import nz.co.alvorio.android.core.ShoppingCart;
import nz.co.alvorio.android.repository.AccountReviewsRepository;

import app.display.AccountSelector;
import app.presenter.PeriodRepositoryHolder;
import app.repository.CustomerRepository;

public final class AccountReviewsFactory implements l.b.b {
    public final a<ShoppingCart> cartProvider;

    public final a<CustomerRepository> repositoryProvider;

    public final a<AccountReviewsRepository> accountReviewsProvider;

    public final a<AccountSelector> settingsProvider;

    public AccountReviewsFactory(
            a<ShoppingCart> cartProvider,
            a<CustomerRepository> repositoryProvider,
            a<AccountReviewsRepository> accountReviewsProvider,
            a<AccountSelector> settingsProvider
    ) {
        this.cartProvider = cartProvider;
        this.repositoryProvider = repositoryProvider;
        this.accountReviewsProvider = accountReviewsProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Providers are read once per call, in constructor order. The arguments must match
     * PeriodRepositoryHolder's order: cart, customer repository, reviews repository, account
     * selector.
     */
    @Override
    public Object get() {
        ShoppingCart cart = cartProvider.get();
        final CustomerRepository repository = repositoryProvider.get();
        final AccountReviewsRepository accountReviews = accountReviewsProvider.get();
        final AccountSelector settings = settingsProvider.get();

        return new PeriodRepositoryHolder(cart, repository, accountReviews, settings);

    }
}
