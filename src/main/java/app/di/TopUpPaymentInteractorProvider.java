/*
 * Builds a TopUpPaymentInteractor from provided PaymentRepositoryDeps in the same way
 * TopUpPaymentInteractorFactory does, but with a ProductViewModule as its module.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.repository.PaymentRepositoryDeps;

import nz.co.alvorio.android.interactor.TopUpPaymentInteractor;

public final class TopUpPaymentInteractorProvider implements Factory {
   public final ProductViewModule module;
   public final Provider<PaymentRepositoryDeps> paymentRepositoryDepsProvider;

   public TopUpPaymentInteractorProvider(ProductViewModule module, Provider<PaymentRepositoryDeps> paymentRepositoryDepsProvider) {
      this.module = module;
      this.paymentRepositoryDepsProvider = paymentRepositoryDepsProvider;
   }

   @Override
   public Object get() {
      ProductViewModule module = this.module;
      PaymentRepositoryDeps repository = this.paymentRepositoryDepsProvider.get();
      // The module is not read beyond this check, so its view plays no part in the interactor.
      Objects.requireNonNull(module);
      Intrinsics.checkNotNullParameter(repository, "repository");
      return new TopUpPaymentInteractor(repository);
   }
}
