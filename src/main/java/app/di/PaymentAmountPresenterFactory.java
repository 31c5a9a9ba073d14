/*
 * Dagger factory that builds a ChangePaymentAmountPresenter for the view held by a
 * DetailViewModule. Each get() call resolves the summary loader, application state, crash
 * reporter, update-amount interactor and analytics tracker from their providers. It then checks
 * the module and every dependency for null and constructs a new presenter.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.presenter.SummaryLoader;
import app.presenter2.ChangePaymentAmountPresenter;
import nz.co.alvorio.android.interactor.UpdatePaymentAmountInteractor;

public final class PaymentAmountPresenterFactory implements Factory {
    /**
     * Only its view reaches the presenter. SummaryInteractorFactory reads nothing from its own
     * DetailViewModule beyond a null check.
     */
    public final DetailViewModule paymentModule;
    public final Provider<SummaryLoader> summaryInteractor;
    public final Provider<ApplicationState> userState;
    public final Provider<CrashReporter> crashReporting;
    public final Provider<UpdatePaymentAmountInteractor> updatePaymentAmountInteractor;
    public final Provider<AnalyticsTracker> analyticsTracker;

    public PaymentAmountPresenterFactory(DetailViewModule paymentModule,
                                         Provider<SummaryLoader> summaryInteractor,
                                         Provider<ApplicationState> userState,
                                         Provider<CrashReporter> crashReporting,
                                         Provider<UpdatePaymentAmountInteractor> updatePaymentAmountInteractor,
                                         Provider<AnalyticsTracker> analyticsTracker) {
        this.paymentModule = paymentModule;
        this.summaryInteractor = summaryInteractor;
        this.userState = userState;
        this.crashReporting = crashReporting;
        this.updatePaymentAmountInteractor = updatePaymentAmountInteractor;
        this.analyticsTracker = analyticsTracker;
    }

    @Override public Object get() {
        DetailViewModule module = paymentModule;
        SummaryLoader summaryInteractor = this.summaryInteractor.get();
        ApplicationState userState = this.userState.get();
        CrashReporter crashReporting = this.crashReporting.get();
        UpdatePaymentAmountInteractor updatePaymentAmountInteractor = this.updatePaymentAmountInteractor.get();
        AnalyticsTracker analyticsTracker = this.analyticsTracker.get();
        Objects.requireNonNull(module);
        // Each label is the name reported if its check fails, and the labels differ from the field
        // names. For example, the SummaryLoader is reported as "getSummaryInteractor" and the
        // ApplicationState as "state".
        Intrinsics.checkNotNullParameter(summaryInteractor, "getSummaryInteractor");
        Intrinsics.checkNotNullParameter(userState, "state");
        Intrinsics.checkNotNullParameter(crashReporting, "crashReporting");
        Intrinsics.checkNotNullParameter(updatePaymentAmountInteractor, "updatePaymentAmountInteractor");
        Intrinsics.checkNotNullParameter(analyticsTracker, "analyticsChangePaymentAmount");
        // The constructor takes the dependencies in a different order from the fields: view,
        // state, crash reporter, summary loader, update interactor, tracker. Follow the
        // constructor signature, not the field order, when changing this call.
        return new ChangePaymentAmountPresenter(module.view, userState,
                crashReporting, summaryInteractor, updatePaymentAmountInteractor, analyticsTracker);
    }
}
