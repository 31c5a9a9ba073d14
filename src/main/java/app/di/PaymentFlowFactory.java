package app.di;

import n.a.a;

import app.core.state.ApplicationState;
import app.presenter.BooleanRequestInteractor;
import app.presenter.PinStore;
import app.presenter.PinStore2;
import app.presenter2.ChangePinPresenterHolder;

/**
 * Builds a ChangePinPresenterHolder from the module's dependency, application state, a boolean
 * request interactor and both pin stores.
 */
public final class PaymentFlowFactory implements l.b.b {

  public final ContractModule module;

  public final a<ApplicationState> stateProvider;

  public final a<BooleanRequestInteractor> interactorProvider;

  public final a<PinStore2> pinStore2Provider;

  public final a<PinStore> pinStoreProvider;

  public PaymentFlowFactory(
      ContractModule module1,
      a<ApplicationState> stateProvider1,
      a<BooleanRequestInteractor> interactorProvider1,
      a<PinStore2> pinStore2Provider1,
      a<PinStore> pinStoreProvider1) {
    this.module = module1;
    this.stateProvider = stateProvider1;
    this.interactorProvider = interactorProvider1;
    this.pinStore2Provider = pinStore2Provider1;
    this.pinStoreProvider = pinStoreProvider1;
  }

  /**
   * PinStore2 and PinStore are different types passed next to each other, so the compiler would
   * catch a swap. module.dependency is read at call time.
   */
  @Override
  public Object get() {
    ContractModule module = this.module;
    ApplicationState state = stateProvider.get();
    BooleanRequestInteractor interactor = interactorProvider.get();
    PinStore2 pinStore2 = pinStore2Provider.get();
    PinStore pinStore = pinStoreProvider.get();
    return new ChangePinPresenterHolder(
      module.dependency,
      state,
      interactor,
      pinStore2,
      pinStore);
  }
}
