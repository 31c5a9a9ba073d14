/*
 * Builds a new HelpLoader for each get() from four provided dependencies: a CustomerService, an
 * AssetJsonLoader, a Context and a SchedulerProvider. The constructor just keeps the providers.
 * Each provider is called once per get(), in declaration order, and the results go straight into
 * the HelpLoader constructor in that same order.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import app.presenter.HelpLoader;
import app.schedulers.SchedulerProvider;
import app.ui.util.AssetJsonLoader;

import nz.co.alvorio.android.services.CustomerService;

public final class CustomerInteractorFactory2 implements Factory {
  public final NavigatorModule module;

  public final Provider<CustomerService> customerServiceProvider;

  public final Provider<AssetJsonLoader> repositoryProvider;

  public final Provider<Context> contextProvider;

  /**
   * Supplies the SchedulerProvider that is passed as the fourth and last HelpLoader argument.
   */
  public final Provider<SchedulerProvider> userProvider;

  public CustomerInteractorFactory2(NavigatorModule module,
      Provider<CustomerService> customerServiceProvider,
      Provider<AssetJsonLoader> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<SchedulerProvider> userProvider) {
    this.module = module;
    this.customerServiceProvider = customerServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
  }

  @Override
  public Object get() {
    return new HelpLoader(
        customerServiceProvider.get(),
        repositoryProvider.get(),
        contextProvider.get(),
        userProvider.get());
  }
}
