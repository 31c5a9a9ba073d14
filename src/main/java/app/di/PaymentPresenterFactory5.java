/*
 * Builds a PurchasePresenter from the service held in ServiceHolder4 and four injected
 * dependencies: an Otto Bus, the ApplicationState, a PaymentMethodTracker and an AnalyticsTracker.
 * get() queries the four providers in field order and then reads module.service, so each presenter
 * receives whatever service the holder carries at that moment.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter2.PurchasePresenter;
import nz.co.alvorio.android.core.PaymentMethodTracker;

public final class PaymentPresenterFactory5 implements Factory<PurchasePresenter> {

    public final ServiceHolder4 module;
    /**
     * Despite its name, settingsProvider supplies the Otto Bus, and configProvider supplies the
     * ApplicationState; the Bus is passed second, straight after the module's service.
     */
    public final Provider<com.squareup.otto.Bus> settingsProvider;
    public final Provider<ApplicationState> configProvider;
    public final Provider<PaymentMethodTracker> trackerProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    public PaymentPresenterFactory5(ServiceHolder4 module, Provider<com.squareup.otto.Bus> settingsProvider, Provider<ApplicationState> configProvider, Provider<PaymentMethodTracker> trackerProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.trackerProvider = trackerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public PurchasePresenter get() {
        final com.squareup.otto.Bus eventBus = settingsProvider.get();
        final ApplicationState applicationState = configProvider.get();
        final PaymentMethodTracker methodTracker = trackerProvider.get();
        final AnalyticsTracker analyticsTracker = analyticsProvider.get();
        // module.service is read only after all four providers are queried, so a null module fails at
        // this point. Argument order must match PurchasePresenter's constructor.
        return new PurchasePresenter(
            module.service,
            eventBus,
            applicationState,
            methodTracker,
            analyticsTracker
        );
    }
}
