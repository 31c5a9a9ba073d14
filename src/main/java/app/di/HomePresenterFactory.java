package app.di;

import n.a.a;

import app.core.state.ApplicationState;
import app.presenter.AnnotationLoader;
import app.presenter.CategoriesPresenter;
import app.presenter2.AnnotationPresenter;

public final class HomePresenterFactory implements l.b.b {
    public final ApiHolder3 module;

    public final a<ApplicationState> settingsProvider;

    public final a<CategoriesPresenter> accountProvider;

    public final a<AnnotationLoader> repositoryProvider;


    public HomePresenterFactory(
            ApiHolder3 module,
            a<ApplicationState> settingsProvider,
            a<CategoriesPresenter> accountProvider,
            a<AnnotationLoader> repositoryProvider
    ) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.accountProvider = accountProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Providers are read in constructor order, and module.api is the first AnnotationPresenter
     * argument. A null module throws only after all three providers have been read.
     */
    @Override
    public Object get() {
        final ApiHolder3 module = this.module;
        final ApplicationState settings = settingsProvider.get();
        final CategoriesPresenter account = accountProvider.get();
        final AnnotationLoader repository = repositoryProvider.get();
        return new AnnotationPresenter(module.api, settings, account, repository);
    }
}
