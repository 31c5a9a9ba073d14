package app.di;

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
 * typed as l.b.b<MakePaymentPresenter>.
 */
public final class TopUpPaymentPresenterFactory implements l.b.b {
    public final AccountInteractorFactory3 module;
    public final n.a.a<ApplicationState> stateProvider;
    public final n.a.a<AnalyticsTracker> analyticsProvider;
    public final n.a.a<TopUpPaymentInteractor> topUpPaymentInteractorProvider;
    public final n.a.a<GetTransactionStatusInteractor> transactionStatusInteractorProvider;
    public final n.a.a<GetAccountInteractor> accountInteractorProvider;
    public final n.a.a<Resources> resourcesProvider;

    public TopUpPaymentPresenterFactory(AccountInteractorFactory3 module, n.a.a<ApplicationState> stateProvider, n.a.a<AnalyticsTracker> analyticsProvider, n.a.a<TopUpPaymentInteractor> topUpPaymentInteractorProvider, n.a.a<GetTransactionStatusInteractor> transactionStatusInteractorProvider, n.a.a<GetAccountInteractor> accountInteractorProvider, n.a.a<Resources> resourcesProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.analyticsProvider = analyticsProvider;
        this.topUpPaymentInteractorProvider = topUpPaymentInteractorProvider;
        this.transactionStatusInteractorProvider = transactionStatusInteractorProvider;
        this.accountInteractorProvider = accountInteractorProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static l.b.b<MakePaymentPresenter> create(AccountInteractorFactory3 module, n.a.a<ApplicationState> stateProvider, n.a.a<AnalyticsTracker> analyticsProvider, n.a.a<TopUpPaymentInteractor> topUpPaymentInteractorProvider, n.a.a<GetTransactionStatusInteractor> transactionStatusInteractorProvider, n.a.a<GetAccountInteractor> accountInteractorProvider, n.a.a<Resources> resourcesProvider) {
        return new TopUpPaymentPresenterFactory(module, stateProvider, analyticsProvider, topUpPaymentInteractorProvider, transactionStatusInteractorProvider, accountInteractorProvider, resourcesProvider);
    }

    @Override
    public Object get() {
        AccountInteractorFactory3 module = this.module;
        ApplicationState state = this.stateProvider.get();
        AnalyticsTracker analytics = this.analyticsProvider.get();
        TopUpPaymentInteractor topUpPaymentInteractor = this.topUpPaymentInteractorProvider.get();
        GetTransactionStatusInteractor transactionStatusInteractor = this.transactionStatusInteractorProvider.get();
        GetAccountInteractor accountInteractor = this.accountInteractorProvider.get();
        Resources resources = this.resourcesProvider.get();
        // Every provider, resources included, is queried before the module check, so a null module
        // fails only after six get() calls.
        Objects.requireNonNull(module);
        o.h.b.g.e(state, "state");
        // The name strings differ from the locals: analytics goes with
        // "analyticsTopUpPaymentAmount", and the two interactors go with
        // "getTransactionStatusInteractor" and "getAccountInteractor".
        o.h.b.g.e(analytics, "analyticsTopUpPaymentAmount");
        o.h.b.g.e(topUpPaymentInteractor, "topUpPaymentInteractor");
        o.h.b.g.e(transactionStatusInteractor, "getTransactionStatusInteractor");
        o.h.b.g.e(accountInteractor, "getAccountInteractor");
        o.h.b.g.e(resources, "resources");
        // The constructor arguments follow the fetch order exactly: view, state, analytics,
        // top-up, transaction status, account, resources.
        return new MakePaymentPresenter(module.view, state, analytics, topUpPaymentInteractor, transactionStatusInteractor, accountInteractor, resources);
    }
}
