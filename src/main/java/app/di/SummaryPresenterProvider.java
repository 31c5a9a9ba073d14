package app.di;

import n.a.a;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.presenter.PaymentDatesPresenter;
import app.presenter.PaymentDatePresenter;
import app.receipt.ReceiptPresenter;

/**
 * Builds a ReceiptPresenter from the module's view and four injected collaborators. Trace what
 * each field supplies by its type parameter, not its name.
 */
public final class SummaryPresenterProvider implements l.b.b {
    public final ReceiptModule module;
    public final a<PaymentDatesPresenter> userProvider;
    public final a<PaymentDatePresenter> summaryProvider;
    public final a<AnalyticsTracker> analyticsProvider;
    public final a<CrashReporter> cacheProvider;

    public SummaryPresenterProvider(ReceiptModule receiptModule, a<PaymentDatesPresenter> userProvider, a<PaymentDatePresenter> summaryProvider, a<AnalyticsTracker> analyticsProvider, a<CrashReporter> cacheProvider) {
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
        // Argument order must match the ReceiptPresenter constructor. A null module fails here,
        // only after all four providers have run.
        return new ReceiptPresenter(receiptModule.view, paymentDatesPresenter, paymentDatePresenter, analyticsTracker, crashReporter);
    }
}
