package app.di;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.presenter.DevicePresenter;
import app.presenter.MyDevicesLoader;
import app.presenter2.DevicesPresenter;

import n.a.a;

public final class CheckoutPresenterFactory implements l.b.b {
  public final ServiceHolder module;
  /**
   * This DevicesPresenter is fully qualified because the simple name is imported from presenter2.
   * The two are different types, and one is built from the other.
   */
  public final a<app.presenter.DevicesPresenter> devicesPresenterProvider;
  public final a<DevicePresenter> devicePresenterProvider;
  public final a<MyDevicesLoader> myDevicesLoaderProvider;
  public final a<CrashReporter> crashReporterProvider;
  public final a<AnalyticsTracker> analyticsProvider;

  public CheckoutPresenterFactory(ServiceHolder module,
      a<app.presenter.DevicesPresenter> devicesPresenterProvider,
      a<DevicePresenter> devicePresenterProvider,
      a<MyDevicesLoader> myDevicesLoaderProvider,
      a<CrashReporter> crashReporterProvider,
      a<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.devicesPresenterProvider = devicesPresenterProvider;
    this.devicePresenterProvider = devicePresenterProvider;
    this.myDevicesLoaderProvider = myDevicesLoaderProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Five collaborators are fetched on every call and passed after the module view. Their order
   * must match the presenter2 DevicesPresenter constructor.
   */
  @Override
  public Object get() {
    app.presenter.DevicesPresenter presenter = devicesPresenterProvider.get();
    DevicePresenter devicePresenter = devicePresenterProvider.get();
    MyDevicesLoader myDevicesLoader = myDevicesLoaderProvider.get();
    CrashReporter crashReporter = crashReporterProvider.get();
    AnalyticsTracker analytics = analyticsProvider.get();
    return new DevicesPresenter(module.view, presenter, devicePresenter, myDevicesLoader, crashReporter, analytics);
  }
}
