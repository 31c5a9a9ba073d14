/*
 * Dagger factory that builds a new AccountPreferencesPresenter from two fields of its
 * RequestHolder, config and endpoint, and three provided dependencies: a GetAccountInteractor, an
 * AnalyticsTracker and a SummaryCacheSource.
 */
package app.di;

import app.analytics.AnalyticsTracker;
import app.presenter2.AccountPreferencesPresenter;
import app.repository.SummaryCacheSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.alvorio.android.interactor.GetAccountInteractor;

public final class PaymentPresenterFactory2 implements Factory {
    public final RequestHolder module;

    public final Provider<GetAccountInteractor> interactor;

    public final Provider<AnalyticsTracker> analytics;

    public final Provider<SummaryCacheSource> paymentStore;

    public PaymentPresenterFactory2(
            RequestHolder module,
            Provider<GetAccountInteractor> interactor,
            Provider<AnalyticsTracker> analytics,
            Provider<SummaryCacheSource> paymentStore) {
        this.module = module;
        this.interactor = interactor;
        this.analytics = analytics;
        this.paymentStore = paymentStore;
    }

    @Override
    public Object get() {
        // Arguments run left to right, so module.config is read before any provider is queried; a
        // null module throws there, before any dependency is created.
        return new AccountPreferencesPresenter(module.config, interactor.get(), module.endpoint, analytics.get(), paymentStore.get());
    }
}
