package app.di;

import app.core.state.ApplicationState;
import app.display.UnitLabelSource;
import app.presenter.HalfHourUsageLoader;
import app.presenter2.AnnotationSinglePresenter;

import n.a.a;

public final class HomeScreenFactory implements l.b.b {
  public final AnnotatedRequestHolder module;
  public final a<k.h.a.b> contextProvider;
  public final a<ApplicationState> sessionProvider;
  public final a<HalfHourUsageLoader> pricingProvider;
  public final a<UnitLabelSource> navigationProvider;

  public HomeScreenFactory(AnnotatedRequestHolder module, a<k.h.a.b> contextProvider,
      a<ApplicationState> sessionProvider, a<HalfHourUsageLoader> pricingProvider,
      a<UnitLabelSource> navigationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.pricingProvider = pricingProvider;
    this.navigationProvider = navigationProvider;
  }

  /**
   * The module's view and argument are fixed when the module is built, while the other four values
   * come from providers. The module argument goes fourth, between the session and the usage
   * loader.
   */
  @Override
  public Object get() {
    k.h.a.b bus = contextProvider.get();
    ApplicationState session = sessionProvider.get();
    HalfHourUsageLoader pricing = pricingProvider.get();
    UnitLabelSource navigation = navigationProvider.get();
    return new AnnotationSinglePresenter(module.view, bus, session, module.argument, pricing, navigation);
  }
}
