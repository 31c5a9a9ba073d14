/*
 * Builds a PlayStoreAppUpdateService on each get() from a Play Core AppUpdateManager, a
 * UsageSummaryPresenter and the fragment held by a FragmentSettingsModule. Both providers are
 * called once per get(), and module.fragment is also read at that moment.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.UsageSummaryPresenter;

import nz.co.alvorio.android.service.update.PlayStoreAppUpdateService;

public final class PlayStoreAppUpdateServiceFactory implements Factory {
  public final FragmentSettingsModule module;

  public final Provider<com.google.android.play.core.appupdate.AppUpdateManager> appUpdateManagerProvider;

  public final Provider<UsageSummaryPresenter> getAndClearAppUpdateInfoInteractorProvider;

  public PlayStoreAppUpdateServiceFactory(FragmentSettingsModule module,
      Provider<com.google.android.play.core.appupdate.AppUpdateManager> appUpdateManagerProvider,
      Provider<UsageSummaryPresenter> getAndClearAppUpdateInfoInteractorProvider) {
    this.module = module;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.getAndClearAppUpdateInfoInteractorProvider = getAndClearAppUpdateInfoInteractorProvider;
  }

  @Override
  public Object get() {
    // The provider values come first and the fragment comes last, matching the service constructor
    // rather than the order of the fields.
    return new PlayStoreAppUpdateService(
        appUpdateManagerProvider.get(),
        getAndClearAppUpdateInfoInteractorProvider.get(),
        module.fragment);
  }
}
