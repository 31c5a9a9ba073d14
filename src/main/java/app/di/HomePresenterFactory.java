/*
 * Builds an AnnotationPresenter from the module's api field plus three provided objects:
 * application state, a categories presenter and an annotation loader. Each get call resolves all
 * three providers and reads module.api at that moment, so the presenter receives whatever value
 * the field holds then.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.presenter.AnnotationLoader;
import app.presenter.CategoriesPresenter;
import app.presenter2.AnnotationPresenter;

public final class HomePresenterFactory implements Factory {
    public final ApiHolder3 module;

    public final Provider<ApplicationState> settingsProvider;

    public final Provider<CategoriesPresenter> accountProvider;

    public final Provider<AnnotationLoader> repositoryProvider;


    public HomePresenterFactory(
            ApiHolder3 module,
            Provider<ApplicationState> settingsProvider,
            Provider<CategoriesPresenter> accountProvider,
            Provider<AnnotationLoader> repositoryProvider
    ) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.accountProvider = accountProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        final ApiHolder3 module = this.module;
        final ApplicationState settings = settingsProvider.get();
        final CategoriesPresenter account = accountProvider.get();
        final AnnotationLoader repository = repositoryProvider.get();
        // The module is dereferenced here rather than only null-checked. A null module therefore
        // fails with NullPointerException only after all three providers have been resolved.
        return new AnnotationPresenter(module.api, settings, account, repository);
    }
}
