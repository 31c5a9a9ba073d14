/*
 * Builds a PaymentDatesPresenter from CustomerServiceDeps and the application state, both taken
 * from providers on each get() call.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.core.state.ApplicationState;
import app.presenter.PaymentDatesPresenter;
import app.repository.CustomerServiceDeps;

public final class PaymentMethodPresenterFactory implements Factory {
   public final ReceiptModule module;
   public final Provider<CustomerServiceDeps> customerServiceDepsProvider;
   public final Provider<ApplicationState> stateProvider;

   public PaymentMethodPresenterFactory(ReceiptModule module, Provider<CustomerServiceDeps> customerServiceDepsProvider, Provider<ApplicationState> stateProvider) {
      this.module = module;
      this.customerServiceDepsProvider = customerServiceDepsProvider;
      this.stateProvider = stateProvider;
   }

   @Override
   public Object get() {
      ReceiptModule module = this.module;
      CustomerServiceDeps customerServiceDeps = this.customerServiceDepsProvider.get();
      ApplicationState state = this.stateProvider.get();
      // The ReceiptModule is only null-checked here. Its view field is not passed to the
      // presenter, so the module's ChangePaymentDateView plays no part in the result.
      Objects.requireNonNull(module);
      return new PaymentDatesPresenter(customerServiceDeps, state);
   }
}
