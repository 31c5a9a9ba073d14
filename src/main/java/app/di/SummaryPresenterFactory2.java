package app.di;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.presenter.SummaryLoader;
import app.presenter2.PaymentAmountPresenter;

/**
 * Builds a PaymentAmountPresenter from the view held by the module plus four provided services.
 */
public final class SummaryPresenterFactory2 implements l.b.b {
    public final ProductListViewHolder module;
    public final n.a.a<SummaryLoader> summaryInteractorProvider;
    public final n.a.a<ApplicationState> stateProvider;
    public final n.a.a<CrashReporter> crashReportingProvider;
    public final n.a.a<AnalyticsTracker> analyticsProvider;

    public SummaryPresenterFactory2(ProductListViewHolder module, n.a.a<SummaryLoader> summaryInteractorProvider, n.a.a<ApplicationState> stateProvider, n.a.a<CrashReporter> crashReportingProvider, n.a.a<AnalyticsTracker> analyticsProvider) {
        this.module = module;
        this.summaryInteractorProvider = summaryInteractorProvider;
        this.stateProvider = stateProvider;
        this.crashReportingProvider = crashReportingProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        ProductListViewHolder module = this.module;
        SummaryLoader summaryLoader = summaryInteractorProvider.get();
        ApplicationState applicationState = stateProvider.get();
        CrashReporter crashReporter = crashReportingProvider.get();
        AnalyticsTracker analyticsTracker = analyticsProvider.get();
        // All four providers are queried before the module is checked, so a null module still
        // triggers their get() calls.
        Objects.requireNonNull(module);
        o.h.b.g.e(summaryLoader, "getSummaryInteractor");
        o.h.b.g.e(applicationState, "state");
        o.h.b.g.e(crashReporter, "crashReporting");
        o.h.b.g.e(analyticsTracker, "analyticsChangePaymentAmount");
        // The constructor takes the loader fourth, after state and crash reporter, not in the
        // order the providers are read.
        return new PaymentAmountPresenter(module.view, applicationState, crashReporter, summaryLoader, analyticsTracker);
    }
}
