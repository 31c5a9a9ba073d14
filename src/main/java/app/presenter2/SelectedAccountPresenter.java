/*
 * Passes three inputs to the insights view or the crash reporter. A loaded account goes to
 * view.showAccount, and a failed load is only recorded with the crash reporter. A
 * CartProductSelection event on the Otto bus puts the view into its loading state.
 */
package app.presenter2;

import nz.co.alvorio.android.model.Account;

import app.analytics.AnalyticsTracker;
import app.core.rx.CartProductSelection;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.display.PropertyLabelSource;
import app.insights.InsightsActions;
import app.presenter.SelectedAccountInteractor;
import app.ui.home.BillingPeriodSelection;

public final class SelectedAccountPresenter implements SelectedAccountInteractor.SelectedAccountCallback {

    public final InsightsActions view;
    public final BillingPeriodSelection periodModel;
    public final CrashReporter crashReporting;
    public final AnalyticsTracker analytics;
    public final com.squareup.otto.Bus bus;
    public final ApplicationState state;
    public final PropertyLabelSource nameFormatter;
    public final SelectedAccountInteractor selectedAccountInteractor;

    public SelectedAccountPresenter(InsightsActions view, BillingPeriodSelection periodModel, CrashReporter crashReporting, AnalyticsTracker analytics, com.squareup.otto.Bus bus, ApplicationState state, PropertyLabelSource nameFormatter, SelectedAccountInteractor selectedAccountInteractor) {
        this.view = view;
        this.periodModel = periodModel;
        this.crashReporting = crashReporting;
        this.analytics = analytics;
        this.bus = bus;
        this.state = state;
        this.nameFormatter = nameFormatter;
        this.selectedAccountInteractor = selectedAccountInteractor;
    }


    @Override
    public void onAccountLoaded(Account account) {
        view.showAccount(account);
    }

    /**
     * Otto delivers this only while the instance is registered on the bus.
     */
    @com.squareup.otto.Subscribe
    public final void onEvent(CartProductSelection cartProductSelection) {
        view.showLoading();
    }

    @Override
    public void onAccountError(Throwable e) {
        // The error is recorded but not shown, so the view stays in whatever state it was in.
        crashReporting.recordException(e);

    }
}
