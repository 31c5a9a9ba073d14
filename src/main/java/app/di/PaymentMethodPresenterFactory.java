package app.di;

import java.util.Objects;

import n.a.a;

import app.core.state.ApplicationState;
import app.presenter.PaymentDatesPresenter;
import app.repository.CustomerServiceDeps;

/**
 * Builds a PaymentDatesPresenter. The ReceiptModule's view is never read, and the module is only
 * checked for null.
 */
public final class PaymentMethodPresenterFactory implements l.b.b {
   public final ReceiptModule module;
   public final a<CustomerServiceDeps> customerServiceDepsProvider;
   public final a<ApplicationState> stateProvider;

   public PaymentMethodPresenterFactory(ReceiptModule module, a<CustomerServiceDeps> customerServiceDepsProvider, a<ApplicationState> stateProvider) {
      this.module = module;
      this.customerServiceDepsProvider = customerServiceDepsProvider;
      this.stateProvider = stateProvider;
   }

   @Override
   public Object get() {
      ReceiptModule module = this.module;
      CustomerServiceDeps customerServiceDeps = this.customerServiceDepsProvider.get();
      ApplicationState state = this.stateProvider.get();
      Objects.requireNonNull(module);
      // Each call creates a new presenter from the customer service deps and state.
      return new PaymentDatesPresenter(customerServiceDeps, state);
   }
}
