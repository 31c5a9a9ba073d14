/*
 * Creates a MeterReadingDonePresenter from the DelegateModule's delegate, the application state
 * and a UnitLabelSource. It makes no explicit null checks, and each get() builds a new presenter.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.display.UnitLabelSource;
import app.meter.injection.MeterReadingDonePresenter;

public final class BalancePresenterProvider implements Factory {
    public final DelegateModule module;
    public final Provider<ApplicationState> stateProvider;
    /**
     * Despite its name, this provider supplies the UnitLabelSource, which is the third constructor
     * argument.
     */
    public final Provider<UnitLabelSource> analyticsProvider;

    public BalancePresenterProvider(DelegateModule delegateModule, Provider<ApplicationState> stateProvider, Provider<UnitLabelSource> analyticsProvider) {
        this.module = delegateModule;
        this.stateProvider = stateProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        DelegateModule delegateModule = this.module;
        ApplicationState applicationState = this.stateProvider.get();
        UnitLabelSource unitLabelSource = this.analyticsProvider.get();
        // Argument order follows MeterReadingDonePresenter's constructor. A null module fails on
        // reading delegate, after both providers have run.
        return new MeterReadingDonePresenter(delegateModule.delegate, applicationState, unitLabelSource);
    }
}
