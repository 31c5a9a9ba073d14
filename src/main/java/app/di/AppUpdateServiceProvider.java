package app.di;

import java.util.Objects;

import n.a.a;

import app.presenter.UsageSummaryPresenter;

import nz.co.alvorio.android.service.update.PlayStoreAppUpdateService;

/**
 * Builds the app update service for the fragment held by FragmentViewModule.
 */
public final class AppUpdateServiceProvider implements l.b.b {
    public final FragmentViewModule module;
    public final a<k.e.a.e.a.a.b> appUpdateManagerProvider;
    public final a<UsageSummaryPresenter> interactorProvider;

    public AppUpdateServiceProvider(FragmentViewModule fragmentViewModule, a<k.e.a.e.a.a.b> appUpdateManagerProvider, a<UsageSummaryPresenter> interactorProvider) {
        this.module = fragmentViewModule;
        this.appUpdateManagerProvider = appUpdateManagerProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        FragmentViewModule fragmentViewModule = this.module;
        k.e.a.e.a.a.b appUpdateManager = this.appUpdateManagerProvider.get();
        UsageSummaryPresenter usageSummaryPresenter = this.interactorProvider.get();
        Objects.requireNonNull(fragmentViewModule);
        o.h.b.g.e(appUpdateManager, "appUpdateManager");
        o.h.b.g.e(usageSummaryPresenter, "getAndClearAppUpdateInfoInteractor");
        // The fragment comes from the module, not from a provider, so each module instance ties
        // the service to its own fragment. Argument order is manager, interactor, fragment.
        return new PlayStoreAppUpdateService(appUpdateManager, usageSummaryPresenter, fragmentViewModule.fragment);
    }
}
