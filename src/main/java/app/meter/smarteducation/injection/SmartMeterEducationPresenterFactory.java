/*
 * Builds a new smart meter education presenter on each get call. It combines the view held by the
 * module with values taken from the state, event bus and meter reading status providers at that
 * moment.
 */
package app.meter.smarteducation.injection;

import app.core.state.ApplicationState;
import q.a.a.a.presentation.MeterReadingStatus;
import dagger.internal.Factory;
import com.squareup.otto.Bus;

public final class SmartMeterEducationPresenterFactory implements Factory {
    public final SmartMeterEducationModule module;
    public final javax.inject.Provider<ApplicationState> cacheProvider;
    /**
     * Despite its name, this supplies the event bus, which the presenter keeps in its analytics
     * field.
     */
    public final javax.inject.Provider<Bus> analyticsProvider;
    public final javax.inject.Provider<MeterReadingStatus> settingsProvider;

    public SmartMeterEducationPresenterFactory(SmartMeterEducationModule smartMeterEducationModule, javax.inject.Provider<ApplicationState> provider, javax.inject.Provider<Bus> provider2, javax.inject.Provider<MeterReadingStatus> provider3) {
        this.module = smartMeterEducationModule;
        this.cacheProvider = provider;
        this.analyticsProvider = provider2;
        this.settingsProvider = provider3;
    }

    @Override
    public Object get() {
        SmartMeterEducationModule smartMeterEducationModule = this.module;
        return new SmartMeterEducationPresenter(smartMeterEducationModule.presenter, this.cacheProvider.get(), this.analyticsProvider.get(), this.settingsProvider.get());
    }
}
