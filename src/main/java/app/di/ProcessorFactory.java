/*
 * Builds a HelpPresenter on each get() from the module's dependency value, a
 * SelectedAccountInteractor and a HelpLoader. The last two are fetched from providers at call
 * time.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.HelpLoader;
import app.presenter.SelectedAccountInteractor;
import app.presenter2.HelpPresenter;

public final class ProcessorFactory implements Factory {
  public final NavigatorModule module;

  public final Provider<SelectedAccountInteractor> selectedAccountInteractorProvider;

  public final Provider<HelpLoader> helpLoaderProvider;

  public ProcessorFactory(NavigatorModule module,
      Provider<SelectedAccountInteractor> selectedAccountInteractorProvider,
      Provider<HelpLoader> helpLoaderProvider) {
    this.module = module;
    this.selectedAccountInteractorProvider = selectedAccountInteractorProvider;
    this.helpLoaderProvider = helpLoaderProvider;
  }

  @Override
  public Object get() {
    // module.dependency is read here, not in the constructor, and it fills the first slot before
    // both provider values.
    return new HelpPresenter(
        module.dependency,
        selectedAccountInteractorProvider.get(),
        helpLoaderProvider.get());
  }
}
