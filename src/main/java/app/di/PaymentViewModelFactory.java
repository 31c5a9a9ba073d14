package app.di;

import app.crashreporting.CrashReporter;
import app.presenter.SelectedAccountInteractor;
import app.presenter.SwitchingMediaLoader;
import app.presenter2.SwitchingMediaPresenter;

import n.a.a;

public final class PaymentViewModelFactory implements l.b.b {
  public final SessionHolder module;
  public final a<SelectedAccountInteractor> hostProvider;
  public final a<SwitchingMediaLoader> managerProvider;
  public final a<CrashReporter> analyticsProvider;

  public PaymentViewModelFactory(SessionHolder module, a<SelectedAccountInteractor> hostProvider,
      a<SwitchingMediaLoader> managerProvider, a<CrashReporter> analyticsProvider) {
    this.module = module;
    this.hostProvider = hostProvider;
    this.managerProvider = managerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The view comes from the module rather than a provider, so every presenter from this factory
   * targets the same view. The three collaborators are fetched fresh on each call.
   */
  @Override
  public Object get() {
    SelectedAccountInteractor host = hostProvider.get();
    SwitchingMediaLoader manager = managerProvider.get();
    CrashReporter crashReporter = analyticsProvider.get();
    return new SwitchingMediaPresenter(module.view, host, manager, crashReporter);
  }
}
