/*
 * Builds an app.presenter2 DevicesPresenter from the service held in ServiceHolder plus five
 * dependencies fetched from providers, one of them a DevicesPresenter from the app.presenter
 * package. The two same-named types are told apart only by package, so the fully qualified names
 * on the provider field and the local variable decide which one is injected.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.presenter.DevicePresenter;
import app.presenter.MyDevicesLoader;
import app.presenter2.DevicesPresenter;


public final class CheckoutPresenterFactory implements Factory {
  public final ServiceHolder module;
  /**
   * Must stay qualified with app.presenter; the unqualified DevicesPresenter in this file is the
   * app.presenter2 type that get() returns.
   */
  public final Provider<app.presenter.DevicesPresenter> devicesPresenterProvider;
  public final Provider<DevicePresenter> devicePresenterProvider;
  public final Provider<MyDevicesLoader> myDevicesLoaderProvider;
  public final Provider<CrashReporter> crashReporterProvider;
  public final Provider<AnalyticsTracker> analyticsProvider;

  public CheckoutPresenterFactory(ServiceHolder module,
      Provider<app.presenter.DevicesPresenter> devicesPresenterProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<MyDevicesLoader> myDevicesLoaderProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.devicesPresenterProvider = devicesPresenterProvider;
    this.devicePresenterProvider = devicePresenterProvider;
    this.myDevicesLoaderProvider = myDevicesLoaderProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    // Providers are called in constructor-argument order and nothing is cached, so each get()
    // builds a new outer presenter around whatever instances the providers return.
    app.presenter.DevicesPresenter presenter = devicesPresenterProvider.get();
    DevicePresenter devicePresenter = devicePresenterProvider.get();
    MyDevicesLoader myDevicesLoader = myDevicesLoaderProvider.get();
    CrashReporter crashReporter = crashReporterProvider.get();
    AnalyticsTracker analytics = analyticsProvider.get();
    return new DevicesPresenter(module.service, presenter, devicePresenter, myDevicesLoader, crashReporter, analytics);
  }
}
