/*
 * Builds an EnterCredentialsPresenter on every get call from the module's account data plus a
 * login presenter, a legacy-credentials helper and a shortcuts object from providers, passed in
 * that order.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.alvorio.android.util.PostLegacyCredentialsHelper;

public final class LegacyPresenterFactory implements Factory {
  public final AccountDataHolder module;

  public final Provider<app.presenter.LoginPresenter> interactorProvider;

  public final Provider<PostLegacyCredentialsHelper> helperProvider;

  public final Provider<q.a.a.a.presentation.QuavaVikShortcuts> preferencesProvider;

  public LegacyPresenterFactory(AccountDataHolder module,
      Provider<app.presenter.LoginPresenter> interactorProvider,
      Provider<PostLegacyCredentialsHelper> helperProvider,
      Provider<q.a.a.a.presentation.QuavaVikShortcuts> preferencesProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.helperProvider = helperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    AccountDataHolder module = this.module;
    app.presenter.LoginPresenter interactor = interactorProvider.get();
    // The helper can be null, since LegacyCredentialsHelperFactory returns null unless all four
    // redirection strings are set, and this call passes the value on without a check.
    PostLegacyCredentialsHelper helper = helperProvider.get();
    q.a.a.a.presentation.QuavaVikShortcuts preferences = preferencesProvider.get();
    return new app.presenter2.EnterCredentialsPresenter(module.accountData, interactor, helper, preferences);
  }
}
