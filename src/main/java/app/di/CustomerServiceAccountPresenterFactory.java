/*
 * Builds a PaymentMethodsInteractor from a CustomerService, the application state and a
 * SchedulerProvider, each taken from its provider. The ComponentHolder module adds nothing to the
 * result and is only checked for null.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import nz.co.alvorio.android.services.CustomerService;

import app.core.state.ApplicationState;
import app.presenter.PaymentMethodsInteractor;
import app.schedulers.SchedulerProvider;

public final class CustomerServiceAccountPresenterFactory implements Factory {
   public final ComponentHolder module;
   public final Provider<CustomerService> serviceProvider;
   public final Provider<ApplicationState> stateProvider;
   public final Provider<SchedulerProvider> schedulerProvider;

   public CustomerServiceAccountPresenterFactory(ComponentHolder module, Provider<CustomerService> serviceProvider, Provider<ApplicationState> stateProvider, Provider<SchedulerProvider> schedulerProvider) {
      this.module = module;
      this.serviceProvider = serviceProvider;
      this.stateProvider = stateProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      ComponentHolder module = this.module;
      CustomerService service = this.serviceProvider.get();
      ApplicationState state = this.stateProvider.get();
      SchedulerProvider schedulers = this.schedulerProvider.get();
      // The check runs after all three providers have been called, so a null module still triggers
      // their get() calls before this throws.
      Objects.requireNonNull(module);
      return new PaymentMethodsInteractor(service, state, schedulers);
   }
}
