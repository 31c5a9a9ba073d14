package app.di;

import java.util.Objects;

import n.a.a;

import app.repository.PaymentRepositoryDeps;

import nz.co.alvorio.android.interactor.TopUpPaymentInteractor;

/**
 * Builds the same product as TopUpPaymentInteractorFactory, but is tied to ProductViewModule, the
 * module TopUpPaymentPresenterFactory2 also uses. Here the module is only checked for null.
 */
public final class TopUpPaymentInteractorProvider implements l.b.b {
   public final ProductViewModule module;
   public final a<PaymentRepositoryDeps> paymentRepositoryDepsProvider;

   public TopUpPaymentInteractorProvider(ProductViewModule module, a<PaymentRepositoryDeps> paymentRepositoryDepsProvider) {
      this.module = module;
      this.paymentRepositoryDepsProvider = paymentRepositoryDepsProvider;
   }

   @Override
   public Object get() {
      ProductViewModule module = this.module;
      PaymentRepositoryDeps repository = this.paymentRepositoryDepsProvider.get();
      Objects.requireNonNull(module);
      o.h.b.g.e(repository, "repository");
      return new TopUpPaymentInteractor(repository);
   }
}
