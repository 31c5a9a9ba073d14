/*
 * Builds a new TimelinePresenter on each get call from two values held by the module and six
 * values drawn from providers. The providers are stored at construction and asked again on every
 * call, so each presenter gets whatever they yield at that moment rather than a value cached here.
 * The static create method is the typed entry point and returns the same kind of object the
 * constructor makes.
 */
package app.di;

import dagger.internal.Factory;

import java.util.TimeZone;

import javax.inject.Provider;

import nz.co.alvorio.android.interactor.GetAccountInteractor;

public final class AccountPresenterFactory2 implements Factory {
  /**
   * Supplies the store and key that lead the presenter's argument list; get reads both from the
   * module on every call, not once at construction.
   */
  public final ConfigHolder2 module;

  public final Provider<GetAccountInteractor> accountInteractorProvider;

  public final Provider<app.presenter.CustomerLoader> customerInteractorProvider;

  public final Provider<app.presenter.PostLegacyCredentialsPresenter> paymentInteractorProvider;

  public final Provider<app.inject.notify.PushNotificationManager> settingsProvider;

  public final Provider<app.analytics.AnalyticsTracker> analyticsProvider;

  public final Provider<TimeZone> timeZoneProvider;

  public AccountPresenterFactory2(ConfigHolder2 module,
      Provider<GetAccountInteractor> accountInteractorProvider,
      Provider<app.presenter.CustomerLoader> customerInteractorProvider,
      Provider<app.presenter.PostLegacyCredentialsPresenter> paymentInteractorProvider,
      Provider<app.inject.notify.PushNotificationManager> settingsProvider,
      Provider<app.analytics.AnalyticsTracker> analyticsProvider,
      Provider<TimeZone> timeZoneProvider) {
    this.module = module;
    this.accountInteractorProvider = accountInteractorProvider;
    this.customerInteractorProvider = customerInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.timeZoneProvider = timeZoneProvider;
  }

  @Override
  public Object get() {
    ConfigHolder2 module = this.module;
    // Each provider is called once per get, in the order the fields are declared, and an exception
    // from any of them ends the call before the presenter is built.
    GetAccountInteractor accountInteractor = accountInteractorProvider.get();
    app.presenter.CustomerLoader customerInteractor = customerInteractorProvider.get();
    app.presenter.PostLegacyCredentialsPresenter paymentInteractor = paymentInteractorProvider.get();
    app.inject.notify.PushNotificationManager settings = settingsProvider.get();
    app.analytics.AnalyticsTracker analytics = analyticsProvider.get();
    TimeZone timeZone = timeZoneProvider.get();
    return new app.presenter2.TimelinePresenter(module.store, module.key, accountInteractor, customerInteractor, paymentInteractor, settings, analytics, timeZone);
  }

  /**
   * Gives callers the factory typed as a Factory of TimelinePresenter, whereas the raw Factory
   * this class implements returns a plain Object from get.
   */
  public static Factory<app.presenter2.TimelinePresenter> create(ConfigHolder2 module,
      Provider<GetAccountInteractor> accountInteractorProvider,
      Provider<app.presenter.CustomerLoader> customerInteractorProvider,
      Provider<app.presenter.PostLegacyCredentialsPresenter> paymentInteractorProvider,
      Provider<app.inject.notify.PushNotificationManager> settingsProvider,
      Provider<app.analytics.AnalyticsTracker> analyticsProvider,
      Provider<TimeZone> timeZoneProvider) {
    return new AccountPresenterFactory2(module, accountInteractorProvider, customerInteractorProvider, paymentInteractorProvider, settingsProvider, analyticsProvider, timeZoneProvider);
  }
}
