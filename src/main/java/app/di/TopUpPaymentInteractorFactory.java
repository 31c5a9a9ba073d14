package app.di;

import java.util.Objects;

import n.a.a;

import nz.co.alvorio.android.interactor.TopUpPaymentInteractor;

import app.repository.PaymentRepositoryDeps;

/**
 * Builds the same TopUpPaymentInteractor as TopUpPaymentInteractorProvider from a
 * PaymentRepositoryDeps. This one is tied to an AccountInteractorFactory3 module, which is only
 * checked for null.
 */
public final class TopUpPaymentInteractorFactory implements l.b.b {
   public final AccountInteractorFactory3 module;
   public final a<PaymentRepositoryDeps> paymentRepositoryDepsProvider;

   public TopUpPaymentInteractorFactory(AccountInteractorFactory3 module, a<PaymentRepositoryDeps> paymentRepositoryDepsProvider) {
      this.module = module;
      this.paymentRepositoryDepsProvider = paymentRepositoryDepsProvider;
   }

   @Override
   public Object get() {
      AccountInteractorFactory3 module = this.module;
      PaymentRepositoryDeps repository = this.paymentRepositoryDepsProvider.get();
      Objects.requireNonNull(module);
      o.h.b.g.e(repository, "repository");
      return new TopUpPaymentInteractor(repository);
   }
}
