package app.di;

import n.a.a;

import app.core.state.ApplicationState;
import app.display.UnitLabelSource;
import app.meter.injection.MeterReadingPresenter;

public final class BalancePresenterProvider implements l.b.b {
    public final DelegateModule module;
    public final a<ApplicationState> stateProvider;
    /**
     * This field supplies the UnitLabelSource, not an analytics object.
     */
    public final a<UnitLabelSource> analyticsProvider;

    public BalancePresenterProvider(DelegateModule delegateModule, a<ApplicationState> stateProvider, a<UnitLabelSource> analyticsProvider) {
        this.module = delegateModule;
        this.stateProvider = stateProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        DelegateModule delegateModule = this.module;
        ApplicationState applicationState = this.stateProvider.get();
        UnitLabelSource unitLabelSource = this.analyticsProvider.get();
        // Argument order follows MeterReadingPresenter's constructor. A null module fails on
        // reading delegate, after both providers have run.
        return new MeterReadingPresenter(delegateModule.delegate, applicationState, unitLabelSource);
    }
}
