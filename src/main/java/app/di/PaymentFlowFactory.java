/*
 * On each get() call, reads the module's dependency field, then fetches the state, the interactor
 * and both pin stores, in that order. All five values are passed to a new
 * ChangePinPresenterHolder.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.presenter.BooleanRequestInteractor;
import app.presenter.PinStore;
import app.presenter.PinStore2;
import app.presenter2.ChangePinPresenterHolder;

/**
 * Builds a ChangePinPresenterHolder from the module's dependency, application state, Provider boolean
 * request interactor and both pin stores.
 */
public final class PaymentFlowFactory implements Factory {

  public final ContractModule module;

  public final Provider<ApplicationState> stateProvider;

  public final Provider<BooleanRequestInteractor> interactorProvider;

  /**
   * PinStore2 objects are built elsewhere in this package from SharedPreferences alone, by
   * ConfigStoreFactory and PreferenceStoreFactory.
   */
  public final Provider<PinStore2> pinStore2Provider;

  public final Provider<PinStore> pinStoreProvider;

  public PaymentFlowFactory(
      ContractModule module1,
      Provider<ApplicationState> stateProvider1,
      Provider<BooleanRequestInteractor> interactorProvider1,
      Provider<PinStore2> pinStore2Provider1,
      Provider<PinStore> pinStoreProvider1) {
    this.module = module1;
    this.stateProvider = stateProvider1;
    this.interactorProvider = interactorProvider1;
    this.pinStore2Provider = pinStore2Provider1;
    this.pinStoreProvider = pinStoreProvider1;
  }

  @Override
  public Object get() {
    // The module is fixed at construction, but its dependency field is read again on every call.
    ContractModule module = this.module;
    ApplicationState state = stateProvider.get();
    BooleanRequestInteractor interactor = interactorProvider.get();
    PinStore2 pinStore2 = pinStore2Provider.get();
    PinStore pinStore = pinStoreProvider.get();
    // The argument order must match the holder's constructor: dependency, state, interactor, then
    // PinStore2 before PinStore.
    return new ChangePinPresenterHolder(
      module.dependency,
      state,
      interactor,
      pinStore2,
      pinStore);
  }
}
