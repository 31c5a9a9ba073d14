package app.di;

import n.a.a;

import app.core.state.ApplicationState;
import app.repository.CategoriesCacheSource;
import app.schedulers.SchedulerProvider;
import app.ui.util.MemoCache;
import nz.co.alvorio.android.services.CustomerService;

/**
 * Builds a CategoriesCacheSource from application state, the customer service, a memo cache and
 * schedulers.
 */
public final class CustomerServiceFactory2 implements l.b.b {

  public final a<ApplicationState> stateProvider;

  public final a<CustomerService> serviceProvider;

  public final a<SchedulerProvider> schedulerProvider;

  public CustomerServiceFactory2(
      a<ApplicationState> stateProvider,
      a<CustomerService> serviceProvider,
      a<SchedulerProvider> schedulerProvider) {
    this.stateProvider = stateProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * A new MemoCache is created on every call, so no two CategoriesCacheSource instances built here
   * share cached entries.
   */
  @Override
  public Object get() {
    ApplicationState state = stateProvider.get();
    CustomerService service = serviceProvider.get();
    SchedulerProvider scheduler = schedulerProvider.get();
    return new CategoriesCacheSource(
      state,
      service,
      new MemoCache(),
      scheduler);
  }
}
