/*
 * Builds a TopUpPaymentInteractor from PaymentRepositoryDeps taken from its provider. The
 * AccountInteractorFactory3 module is only null-checked and gives nothing to the result.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import nz.co.alvorio.android.interactor.TopUpPaymentInteractor;

import app.repository.PaymentRepositoryDeps;

public final class TopUpPaymentInteractorFactory implements Factory {
   public final AccountInteractorFactory3 module;
   public final Provider<PaymentRepositoryDeps> paymentRepositoryDepsProvider;

   public TopUpPaymentInteractorFactory(AccountInteractorFactory3 module, Provider<PaymentRepositoryDeps> paymentRepositoryDepsProvider) {
      this.module = module;
      this.paymentRepositoryDepsProvider = paymentRepositoryDepsProvider;
   }

   @Override
   public Object get() {
      AccountInteractorFactory3 module = this.module;
      PaymentRepositoryDeps repository = this.paymentRepositoryDepsProvider.get();
      Objects.requireNonNull(module);
      // The label "repository" names the value in the exception if the provider returned null. The
      // module check above runs first, so a null module is reported ahead of a null repository.
      Intrinsics.checkNotNullParameter(repository, "repository");
      return new TopUpPaymentInteractor(repository);
   }
}
