package app.di;

import app.presenter.UsageSummaryPresenter;

import nz.co.alvorio.android.service.update.PlayStoreAppUpdateService;

public final class PlayStoreAppUpdateServiceFactory implements l.b.b {
  public final AppUpdateModule module;

  public final n.a.a<k.e.a.e.a.a.b> appUpdateManagerProvider;

  /**
   * Supplies a UsageSummaryPresenter, which becomes the service's second constructor argument.
   */
  public final n.a.a<UsageSummaryPresenter> getAndClearAppUpdateInfoInteractorProvider;

  public PlayStoreAppUpdateServiceFactory(AppUpdateModule module,
      n.a.a<k.e.a.e.a.a.b> appUpdateManagerProvider,
      n.a.a<UsageSummaryPresenter> getAndClearAppUpdateInfoInteractorProvider) {
    this.module = module;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.getAndClearAppUpdateInfoInteractorProvider = getAndClearAppUpdateInfoInteractorProvider;
  }

  @Override
  public Object get() {
    // The activity is read from the module itself, not a provider, so the service gets whatever
    // activity the module holds when get() runs.
    return new PlayStoreAppUpdateService(
        appUpdateManagerProvider.get(),
        getAndClearAppUpdateInfoInteractorProvider.get(),
        module.activity);
  }
}
