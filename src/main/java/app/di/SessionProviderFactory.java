package app.di;

import app.presenter.LoginInteractor;
import app.presenter2.VoucherPresenter;
import app.ui.util.Validator;

/**
 * Going by types, repositoryProvider supplies the Validator and dataProvider the LoginInteractor
 * for a new VoucherPresenter.
 */
public final class SessionProviderFactory implements l.b.b {
    public final ServicesModuleHolder module;
    public final n.a.a<Validator> repositoryProvider;
    public final n.a.a<LoginInteractor> dataProvider;

    public SessionProviderFactory(ServicesModuleHolder module, n.a.a<Validator> repositoryProvider, n.a.a<LoginInteractor> dataProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        ServicesModuleHolder module = this.module;
        Validator validator = this.repositoryProvider.get();
        LoginInteractor login = this.dataProvider.get();
        // module.view is read without a prior check, so a null module throws here.
        return new VoucherPresenter(module.view, validator, login);
    }
}
