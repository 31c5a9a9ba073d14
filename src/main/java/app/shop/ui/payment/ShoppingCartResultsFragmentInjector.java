/*
 * Dagger members injector for the cart results fragment that assigns its savings-summary presenter
 * and analytics tracker from two providers on each call. A null target throws NullPointerException
 * with a fixed message, and any other type fails the cast before that check.
 */
package app.shop.ui.payment;

import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.ui.shop.ShoppingCartResultsFragment;

import app.analytics.AnalyticsTracker;
import app.presenter2.SavingsSummaryPresenter;
import dagger.MembersInjector;

public final class ShoppingCartResultsFragmentInjector implements MembersInjector {
    public final Provider<SavingsSummaryPresenter> resultsPresenterProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    public ShoppingCartResultsFragmentInjector(Provider<SavingsSummaryPresenter> resultsPresenterProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.resultsPresenterProvider = resultsPresenterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(Object target) {
        ShoppingCartResultsFragment fragment = (ShoppingCartResultsFragment) target;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        fragment.presenter = resultsPresenterProvider.get();
        fragment.analyticsTracker = analyticsProvider.get();
    }
}
