/*
 * Builds a TopUpPaymentPresenter for the view held by a ProductViewModule. It combines that view
 * with the application state, an analytics tracker, the top-up payment, transaction status and
 * account interactors, and Android Resources, all taken from providers. The factory can be made
 * directly or through the static create method. Each get() resolves the six providers, checks the
 * module and then each resolved value for null, and constructs a new presenter.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.res.Resources;

import java.util.Objects;


import nz.co.alvorio.android.interactor.GetAccountInteractor;
import nz.co.alvorio.android.interactor.GetTransactionStatusInteractor;
import nz.co.alvorio.android.interactor.TopUpPaymentInteractor;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.topup.payment.ui.TopUpPaymentPresenter;

public final class TopUpPaymentPresenterFactory2 implements Factory {
   public final ProductViewModule module;
   public final Provider<ApplicationState> stateProvider;
   public final Provider<AnalyticsTracker> analyticsProvider;
   public final Provider<TopUpPaymentInteractor> topUpPaymentInteractorProvider;
   public final Provider<GetTransactionStatusInteractor> transactionStatusInteractorProvider;
   public final Provider<GetAccountInteractor> accountInteractorProvider;
   public final Provider<Resources> resourcesProvider;

   public TopUpPaymentPresenterFactory2(ProductViewModule module, Provider<ApplicationState> stateProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<TopUpPaymentInteractor> topUpPaymentInteractorProvider, Provider<GetTransactionStatusInteractor> transactionStatusInteractorProvider, Provider<GetAccountInteractor> accountInteractorProvider, Provider<Resources> resourcesProvider) {
      this.module = module;
      this.stateProvider = stateProvider;
      this.analyticsProvider = analyticsProvider;
      this.topUpPaymentInteractorProvider = topUpPaymentInteractorProvider;
      this.transactionStatusInteractorProvider = transactionStatusInteractorProvider;
      this.accountInteractorProvider = accountInteractorProvider;
      this.resourcesProvider = resourcesProvider;
   }

   /**
    * Only forwards its seven arguments to the constructor. No provider is resolved and nothing is
    * checked until get() is called.
    */
   public static Factory<TopUpPaymentPresenter> create(ProductViewModule module, Provider<ApplicationState> stateProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<TopUpPaymentInteractor> topUpPaymentInteractorProvider, Provider<GetTransactionStatusInteractor> transactionStatusInteractorProvider, Provider<GetAccountInteractor> accountInteractorProvider, Provider<Resources> resourcesProvider) {
      return new TopUpPaymentPresenterFactory2(module, stateProvider, analyticsProvider, topUpPaymentInteractorProvider, transactionStatusInteractorProvider, accountInteractorProvider, resourcesProvider);
   }

   @Override
   public Object get() {
      // All six provider calls happen before any check, so each dependency is created even when a
      // later check throws.
      ProductViewModule module = this.module;
      ApplicationState state = this.stateProvider.get();
      AnalyticsTracker analytics = this.analyticsProvider.get();
      TopUpPaymentInteractor topUpPaymentInteractor = this.topUpPaymentInteractorProvider.get();
      GetTransactionStatusInteractor transactionStatusInteractor = this.transactionStatusInteractorProvider.get();
      GetAccountInteractor accountInteractor = this.accountInteractorProvider.get();
      Resources resources = this.resourcesProvider.get();
      // The module is checked first, so a null module is reported before any null dependency. The
      // later checks then fail on the first null in the order listed.
      Objects.requireNonNull(module);
      Intrinsics.checkNotNullParameter(state, "state");
      // The labels are the strings given here, not the local names: a null tracker is reported as
      // analyticsTopUpPaymentAmount, and a null transaction status interactor as
      // getTransactionStatusInteractor.
      Intrinsics.checkNotNullParameter(analytics, "analyticsTopUpPaymentAmount");
      Intrinsics.checkNotNullParameter(topUpPaymentInteractor, "topUpPaymentInteractor");
      Intrinsics.checkNotNullParameter(transactionStatusInteractor, "getTransactionStatusInteractor");
      Intrinsics.checkNotNullParameter(accountInteractor, "getAccountInteractor");
      Intrinsics.checkNotNullParameter(resources, "resources");
      // The argument order matches the field order, with module.view first.
      return new TopUpPaymentPresenter(module.view, state, analytics, topUpPaymentInteractor, transactionStatusInteractor, accountInteractor, resources);
   }
}
