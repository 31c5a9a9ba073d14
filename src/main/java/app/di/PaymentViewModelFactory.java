/*
 * Creates a SwitchingMediaPresenter from the session held in SessionHolder plus a
 * SelectedAccountInteractor, a SwitchingMediaLoader and a CrashReporter, each fetched from its
 * provider during get().
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.crashreporting.CrashReporter;
import app.presenter.SelectedAccountInteractor;
import app.presenter.SwitchingMediaLoader;
import app.presenter2.SwitchingMediaPresenter;


public final class PaymentViewModelFactory implements Factory {
  public final SessionHolder module;
  public final Provider<SelectedAccountInteractor> hostProvider;
  public final Provider<SwitchingMediaLoader> managerProvider;
  public final Provider<CrashReporter> analyticsProvider;

  public PaymentViewModelFactory(SessionHolder module, Provider<SelectedAccountInteractor> hostProvider,
      Provider<SwitchingMediaLoader> managerProvider, Provider<CrashReporter> analyticsProvider) {
    this.module = module;
    this.hostProvider = hostProvider;
    this.managerProvider = managerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    SelectedAccountInteractor host = hostProvider.get();
    SwitchingMediaLoader manager = managerProvider.get();
    CrashReporter crashReporter = analyticsProvider.get();
    // hostProvider, managerProvider and analyticsProvider supply the interactor, loader and crash
    // reporter, which follow the module's session in that order; a new presenter is built on every
    // call.
    return new SwitchingMediaPresenter(module.session, host, manager, crashReporter);
  }
}
