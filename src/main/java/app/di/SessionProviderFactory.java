/*
 * Builds a new VoucherPresenter on each get() from the module's servicesModule field plus a
 * provided Validator and LoginInteractor.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.LoginInteractor;
import app.presenter2.VoucherPresenter;
import app.ui.util.Validator;

public final class SessionProviderFactory implements Factory {
    public final ServicesModuleHolder module;
    /**
     * Supplies the Validator passed second to the presenter.
     */
    public final Provider<Validator> repositoryProvider;
    public final Provider<LoginInteractor> dataProvider;

    public SessionProviderFactory(ServicesModuleHolder module, Provider<Validator> repositoryProvider, Provider<LoginInteractor> dataProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        ServicesModuleHolder module = this.module;
        // Both providers run before the module is touched, so they are queried even when the
        // module is null.
        Validator validator = this.repositoryProvider.get();
        LoginInteractor login = this.dataProvider.get();
        // module.servicesModule is read without a prior check, so a null module throws here.
        return new VoucherPresenter(module.servicesModule, validator, login);
    }
}
