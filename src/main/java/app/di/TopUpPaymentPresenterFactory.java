/*
 * Wires a payment presenter. Each get() draws state, analytics, the top-up, transaction-status and
 * account interactors, and Resources from their providers, requires a non-null module, and checks
 * each drawn value. It then passes module.view followed by the six values. The constructor and
 * create() only store references, so every failure surfaces in get().
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.res.Resources;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import q.a.a.a.v.m0.makepayment.MakePaymentPresenter;
import nz.co.alvorio.android.interactor.GetAccountInteractor;
import nz.co.alvorio.android.interactor.GetTransactionStatusInteractor;
import nz.co.alvorio.android.interactor.TopUpPaymentInteractor;

/**
 * Builds a MakePaymentPresenter for module.view from six providers. create() returns the factory
 * typed as Factory<MakePaymentPresenter>.
 */
public final class TopUpPaymentPresenterFactory implements Factory {
    /**
     * Its view field becomes the presenter's first argument.
     */
    public final AccountInteractorFactory3 module;
    public final Provider<ApplicationState> stateProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<TopUpPaymentInteractor> topUpPaymentInteractorProvider;
    public final Provider<GetTransactionStatusInteractor> transactionStatusInteractorProvider;
    public final Provider<GetAccountInteractor> accountInteractorProvider;
    public final Provider<Resources> resourcesProvider;

    public TopUpPaymentPresenterFactory(AccountInteractorFactory3 module, Provider<ApplicationState> stateProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<TopUpPaymentInteractor> topUpPaymentInteractorProvider, Provider<GetTransactionStatusInteractor> transactionStatusInteractorProvider, Provider<GetAccountInteractor> accountInteractorProvider, Provider<Resources> resourcesProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.analyticsProvider = analyticsProvider;
        this.topUpPaymentInteractorProvider = topUpPaymentInteractorProvider;
        this.transactionStatusInteractorProvider = transactionStatusInteractorProvider;
        this.accountInteractorProvider = accountInteractorProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Returns a factory holding the same seven arguments in the same order as the constructor.
     */
    public static Factory<MakePaymentPresenter> create(AccountInteractorFactory3 module, Provider<ApplicationState> stateProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<TopUpPaymentInteractor> topUpPaymentInteractorProvider, Provider<GetTransactionStatusInteractor> transactionStatusInteractorProvider, Provider<GetAccountInteractor> accountInteractorProvider, Provider<Resources> resourcesProvider) {
        return new TopUpPaymentPresenterFactory(module, stateProvider, analyticsProvider, topUpPaymentInteractorProvider, transactionStatusInteractorProvider, accountInteractorProvider, resourcesProvider);
    }

    @Override
    public Object get() {
        AccountInteractorFactory3 module = this.module;
        // All six providers run before any check, so each one is queried even if the module or an
        // earlier value is null.
        ApplicationState state = this.stateProvider.get();
        AnalyticsTracker analytics = this.analyticsProvider.get();
        TopUpPaymentInteractor topUpPaymentInteractor = this.topUpPaymentInteractorProvider.get();
        GetTransactionStatusInteractor transactionStatusInteractor = this.transactionStatusInteractorProvider.get();
        GetAccountInteractor accountInteractor = this.accountInteractorProvider.get();
        Resources resources = this.resourcesProvider.get();
        // Checked before the dependencies, so a null module is reported even when a dependency is
        // also null.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(state, "state");
        // A null tracker is reported under the name analyticsTopUpPaymentAmount, not analytics.
        Intrinsics.checkNotNullParameter(analytics, "analyticsTopUpPaymentAmount");
        Intrinsics.checkNotNullParameter(topUpPaymentInteractor, "topUpPaymentInteractor");
        // This interactor and the account interactor below are reported as
        // getTransactionStatusInteractor and getAccountInteractor, not by their local names.
        Intrinsics.checkNotNullParameter(transactionStatusInteractor, "getTransactionStatusInteractor");
        Intrinsics.checkNotNullParameter(accountInteractor, "getAccountInteractor");
        Intrinsics.checkNotNullParameter(resources, "resources");
        // Arguments follow the query order above, with module.view placed first.
        return new MakePaymentPresenter(module.view, state, analytics, topUpPaymentInteractor, transactionStatusInteractor, accountInteractor, resources);
    }
}
