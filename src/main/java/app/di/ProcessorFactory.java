package app.di;

import app.presenter.HelpLoader;
import app.presenter.SelectedAccountInteractor;
import app.presenter2.HelpPresenter;

/**
 * Builds a HelpPresenter per get() for the NavigatorModule's view. Its HelpLoader comes from a
 * provider, and CustomerInteractorFactory2 builds HelpLoader from the same module type.
 */
public final class ProcessorFactory implements l.b.b {
  public final NavigatorModule module;

  public final n.a.a<SelectedAccountInteractor> selectedAccountInteractorProvider;

  public final n.a.a<HelpLoader> helpLoaderProvider;

  public ProcessorFactory(NavigatorModule module,
      n.a.a<SelectedAccountInteractor> selectedAccountInteractorProvider,
      n.a.a<HelpLoader> helpLoaderProvider) {
    this.module = module;
    this.selectedAccountInteractorProvider = selectedAccountInteractorProvider;
    this.helpLoaderProvider = helpLoaderProvider;
  }

  @Override
  public Object get() {
    return new HelpPresenter(
        module.view,
        selectedAccountInteractorProvider.get(),
        helpLoaderProvider.get());
  }
}
