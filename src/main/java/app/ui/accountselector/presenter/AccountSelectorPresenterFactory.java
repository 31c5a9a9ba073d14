package app.ui.accountselector.presenter;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.ui.accountselector.cards.AccountCardPresenter;
import app.ui.accountselector.cards.PropertyCardPresenter;
import dagger.internal.Factory;

/**
 * Builds the overview's presenter over the views its binding hands in, with a card presenter for
 * the account and one for the property.
 */
public final class AccountSelectorPresenterFactory implements Factory<AccountSelectorPresenter> {
    public final AccountSelectorBinding binding;

    public final Provider<AnalyticsTracker> analyticsProvider;

    public AccountSelectorPresenterFactory(AccountSelectorBinding binding, Provider<AnalyticsTracker> analyticsProvider) {
        this.binding = binding;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public AccountSelectorPresenter get() {
        return new AccountSelectorPresenter(binding.view, new AccountCardPresenter(binding.accountSource),
                new PropertyCardPresenter(binding.propertySource), analyticsProvider.get());
    }
}
