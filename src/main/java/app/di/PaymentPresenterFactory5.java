package app.di;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter2.PurchasePresenter;
import n.a.a;
import nz.co.alvorio.android.core.PaymentMethodTracker;

/**
 * Builds a PurchasePresenter from ServiceHolder4's view plus four provided dependencies; nothing
 * is reused between calls.
 */
public final class PaymentPresenterFactory5 implements l.b.b<PurchasePresenter> {

    public final ServiceHolder4 module;
    public final a<k.h.a.b> settingsProvider;
    public final a<ApplicationState> configProvider;
    public final a<PaymentMethodTracker> trackerProvider;
    public final a<AnalyticsTracker> analyticsProvider;

    public PaymentPresenterFactory5(ServiceHolder4 module, a<k.h.a.b> settingsProvider, a<ApplicationState> configProvider, a<PaymentMethodTracker> trackerProvider, a<AnalyticsTracker> analyticsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.trackerProvider = trackerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public PurchasePresenter get() {
        final k.h.a.b eventBus = settingsProvider.get();
        final ApplicationState applicationState = configProvider.get();
        final PaymentMethodTracker methodTracker = trackerProvider.get();
        final AnalyticsTracker analyticsTracker = analyticsProvider.get();
        // module.view is read only after all four providers are queried, so a null module fails at
        // this point. Argument order must match PurchasePresenter's constructor.
        return new PurchasePresenter(
            module.view,
            eventBus,
            applicationState,
            methodTracker,
            analyticsTracker
        );
    }
}
