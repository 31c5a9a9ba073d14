package app.di;

import android.content.Context;

import app.presenter.HelpLoader;
import app.schedulers.SchedulerProvider;
import app.ui.util.AssetJsonLoader;

import nz.co.alvorio.android.services.CustomerService;

/**
 * Builds a new HelpLoader on every get(); nothing in this class keeps or reuses a result between
 * calls.
 */
public final class CustomerInteractorFactory2 implements l.b.b {
  public final NavigatorModule module;

  public final n.a.a<CustomerService> customerServiceProvider;

  public final n.a.a<AssetJsonLoader> repositoryProvider;

  public final n.a.a<Context> contextProvider;

  public final n.a.a<SchedulerProvider> userProvider;

  public CustomerInteractorFactory2(NavigatorModule module,
      n.a.a<CustomerService> customerServiceProvider,
      n.a.a<AssetJsonLoader> repositoryProvider,
      n.a.a<Context> contextProvider,
      n.a.a<SchedulerProvider> userProvider) {
    this.module = module;
    this.customerServiceProvider = customerServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
  }

  @Override
  public Object get() {
    // Arguments are positional and evaluated left to right, so the provider order here must match
    // the HelpLoader constructor.
    return new HelpLoader(
        customerServiceProvider.get(),
        repositoryProvider.get(),
        contextProvider.get(),
        userProvider.get());
  }
}
