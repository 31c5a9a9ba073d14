/*
 * Eight of the eleven presenter arguments, the view and seven reading fields, are read from the
 * module when get() runs. The other three are the application state, an analytics tracker and a
 * MeterReadingStatus, and they come from providers that are called once each per get().
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter2.MeterReadingPresenter;
import q.a.a.a.presentation.MeterReadingStatus;

/**
 * Builds a MeterReadingPresenter per get() from the reading details stored on its
 * SubmitReadingRequest.
 */
public final class DataPresenterFactory implements Factory {
  public final SubmitReadingRequest module;

  public final Provider<ApplicationState> stateProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public final Provider<MeterReadingStatus> meterReadingStatusProvider;

  public DataPresenterFactory(SubmitReadingRequest module,
      Provider<ApplicationState> stateProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<MeterReadingStatus> meterReadingStatusProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.analyticsProvider = analyticsProvider;
    this.meterReadingStatusProvider = meterReadingStatusProvider;
  }

  @Override
  public Object get() {
    // Module fields and provider results interleave in the constructor's order. The state sits
    // between the view and accountId, and the two provider values close the list.
    return new MeterReadingPresenter(
        module.view,
        stateProvider.get(),
        module.accountId,
        module.meterId,
        module.registerId,
        module.registerType,
        module.lastReading,
        module.lastReadingDate,
        module.readingType,
        analyticsProvider.get(),
        meterReadingStatusProvider.get());
  }
}
