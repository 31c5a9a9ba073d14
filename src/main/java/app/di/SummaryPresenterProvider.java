package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.presenter.PaymentDatesPresenter;
import app.presenter.PaymentDatePresenter;

/**
 * Builds a PaymentDatePresenter from the module's view and four injected collaborators. Trace what
 * each field supplies by its type parameter, not its name.
 */
public final class SummaryPresenterProvider implements Factory {
    public final ReceiptModule module;
    public final Provider<PaymentDatesPresenter> userProvider;
    public final Provider<PaymentDatePresenter> summaryProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<CrashReporter> cacheProvider;

    public SummaryPresenterProvider(ReceiptModule receiptModule, Provider<PaymentDatesPresenter> userProvider, Provider<PaymentDatePresenter> summaryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<CrashReporter> cacheProvider) {
        this.module = receiptModule;
        this.userProvider = userProvider;
        this.summaryProvider = summaryProvider;
        this.analyticsProvider = analyticsProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        ReceiptModule receiptModule = this.module;
        PaymentDatesPresenter paymentDatesPresenter = this.userProvider.get();
        PaymentDatePresenter paymentDatePresenter = this.summaryProvider.get();
        AnalyticsTracker analyticsTracker = this.analyticsProvider.get();
        CrashReporter crashReporter = this.cacheProvider.get();
        // Argument order must match the PaymentDatePresenter constructor. A null module fails here,
        // only after all four providers have run.
        return new app.presenter2.PaymentDatePresenter(receiptModule.view, paymentDatesPresenter, paymentDatePresenter, analyticsTracker, crashReporter);
    }
}
