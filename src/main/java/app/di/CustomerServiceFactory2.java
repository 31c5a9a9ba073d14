/*
 * Assembles a CategoriesCacheSource on each call. The cache object is created here, while state,
 * the customer service and the schedulers come from providers and are fetched in the order they
 * are passed.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.repository.CategoriesCacheSource;
import app.schedulers.SchedulerProvider;
import app.ui.util.MemoCache;
import nz.co.alvorio.android.services.CustomerService;

/**
 * Builds a CategoriesCacheSource from application state, the customer service, Provider memo cache and
 * schedulers.
 */
public final class CustomerServiceFactory2 implements Factory {

  public final Provider<ApplicationState> stateProvider;

  public final Provider<CustomerService> serviceProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public CustomerServiceFactory2(
      Provider<ApplicationState> stateProvider,
      Provider<CustomerService> serviceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.stateProvider = stateProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    ApplicationState state = stateProvider.get();
    CustomerService service = serviceProvider.get();
    SchedulerProvider scheduler = schedulerProvider.get();
    // A new MemoCache is made inside every get(), so sources from separate calls never share a
    // cache; only the three injected dependencies may be shared.
    return new CategoriesCacheSource(
      state,
      service,
      new MemoCache(),
      scheduler);
  }
}
