/*
 * Dagger factory building a PaymentAmountPresenter from the view held by its ProductListViewHolder
 * and four provided collaborators. Each get() fetches the summary loader, state, crash reporter
 * and analytics tracker, null-checks the module, then runs Kotlin parameter checks on each
 * collaborator before construction.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.presenter.SummaryLoader;
import app.presenter2.PaymentAmountPresenter;

public final class SummaryPresenterFactory2 implements Factory {
    public final ProductListViewHolder module;
    public final Provider<SummaryLoader> summaryInteractorProvider;
    public final Provider<ApplicationState> stateProvider;
    public final Provider<CrashReporter> crashReportingProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    public SummaryPresenterFactory2(ProductListViewHolder module, Provider<SummaryLoader> summaryInteractorProvider, Provider<ApplicationState> stateProvider, Provider<CrashReporter> crashReportingProvider, Provider<AnalyticsTracker> analyticsProvider) {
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
        Objects.requireNonNull(module);
        // Each check throws NullPointerException carrying the given name, so a failure message
        // names getSummaryInteractor, state, crashReporting or analyticsChangePaymentAmount rather
        // than the local variable.
        Intrinsics.checkNotNullParameter(summaryLoader, "getSummaryInteractor");
        Intrinsics.checkNotNullParameter(applicationState, "state");
        Intrinsics.checkNotNullParameter(crashReporter, "crashReporting");
        Intrinsics.checkNotNullParameter(analyticsTracker, "analyticsChangePaymentAmount");
        // Argument order differs from fetch order: the loader is passed fourth, after state and
        // crash reporter, and the tracker last.
        return new PaymentAmountPresenter(module.view, applicationState, crashReporter, summaryLoader, analyticsTracker);
    }
}
