/*
 * Constructs an AnnotationSinglePresenter from the request and annotation fixed in
 * AnnotatedRequestHolder plus an Otto Bus, the ApplicationState, a HalfHourUsageLoader and a
 * UnitLabelSource, the last four fetched from providers on each get() call.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.display.UnitLabelSource;
import app.presenter.HalfHourUsageLoader;
import app.presenter2.AnnotationSinglePresenter;


public final class HomeScreenFactory implements Factory {
  public final AnnotatedRequestHolder module;
  public final Provider<com.squareup.otto.Bus> contextProvider;
  public final Provider<ApplicationState> sessionProvider;
  public final Provider<HalfHourUsageLoader> pricingProvider;
  public final Provider<UnitLabelSource> navigationProvider;

  public HomeScreenFactory(AnnotatedRequestHolder module, Provider<com.squareup.otto.Bus> contextProvider,
      Provider<ApplicationState> sessionProvider, Provider<HalfHourUsageLoader> pricingProvider,
      Provider<UnitLabelSource> navigationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.pricingProvider = pricingProvider;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public Object get() {
    com.squareup.otto.Bus bus = contextProvider.get();
    ApplicationState session = sessionProvider.get();
    HalfHourUsageLoader pricing = pricingProvider.get();
    UnitLabelSource navigation = navigationProvider.get();
    // contextProvider supplies the Bus, pricingProvider the HalfHourUsageLoader and
    // navigationProvider the UnitLabelSource; the module's request goes first and its annotation
    // fourth, between the state and the loader.
    return new AnnotationSinglePresenter(module.request, bus, session, module.annotation, pricing, navigation);
  }
}
