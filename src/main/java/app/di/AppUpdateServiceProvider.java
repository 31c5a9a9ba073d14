/*
 * Creates a PlayStoreAppUpdateService for a fragment screen. It combines the Play Core
 * AppUpdateManager, a UsageSummaryPresenter and the fragment held by FragmentViewModule. Each
 * get() resolves both providers before any null check, then builds a new service.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.presenter.UsageSummaryPresenter;

import nz.co.alvorio.android.service.update.PlayStoreAppUpdateService;

public final class AppUpdateServiceProvider implements Factory {
    public final FragmentViewModule module;
    public final Provider<com.google.android.play.core.appupdate.AppUpdateManager> appUpdateManagerProvider;
    public final Provider<UsageSummaryPresenter> interactorProvider;

    public AppUpdateServiceProvider(FragmentViewModule fragmentViewModule, Provider<com.google.android.play.core.appupdate.AppUpdateManager> appUpdateManagerProvider, Provider<UsageSummaryPresenter> interactorProvider) {
        this.module = fragmentViewModule;
        this.appUpdateManagerProvider = appUpdateManagerProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        FragmentViewModule fragmentViewModule = this.module;
        com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = this.appUpdateManagerProvider.get();
        UsageSummaryPresenter usageSummaryPresenter = this.interactorProvider.get();
        Objects.requireNonNull(fragmentViewModule);
        Intrinsics.checkNotNullParameter(appUpdateManager, "appUpdateManager");
        // The check labels this argument "getAndClearAppUpdateInfoInteractor", so that label, not
        // the type name, appears in a failure message.
        Intrinsics.checkNotNullParameter(usageSummaryPresenter, "getAndClearAppUpdateInfoInteractor");
        // The fragment is read from the module last. FragmentViewModule already rejected a null
        // fragment when it was built.
        return new PlayStoreAppUpdateService(appUpdateManager, usageSummaryPresenter, fragmentViewModule.fragment);
    }
}
