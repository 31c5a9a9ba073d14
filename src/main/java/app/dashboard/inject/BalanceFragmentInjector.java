package app.dashboard.inject;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.dashboard.balance.BalancePresenter;
import app.ui.alerts2.UpdateAlertPresenter;
import app.ui.home.SnackbarQueue;
import nz.co.alvorio.android.ui.dashboard.BalanceFragment;

/**
 * Fills a BalanceFragment's four fields, asking each provider once per call.
 */
public final class BalanceFragmentInjector implements l.a {
    public final n.a.a<BalancePresenter> dataProvider;
    public final n.a.a<AnalyticsTracker> trackerProvider;
    public final n.a.a<SnackbarQueue> controllerProvider;
    public final n.a.a<UpdateAlertPresenter> formatterProvider;


    public BalanceFragmentInjector(n.a.a<BalancePresenter> dataProvider, n.a.a<AnalyticsTracker> trackerProvider, n.a.a<SnackbarQueue> controllerProvider, n.a.a<UpdateAlertPresenter> formatterProvider) {
        this.dataProvider = dataProvider;
        this.trackerProvider = trackerProvider;
        this.controllerProvider = controllerProvider;
        this.formatterProvider = formatterProvider;
    }


    @Override
    public void a(Object instance) {
        BalanceFragment value = (BalanceFragment) instance;
        // A cast lets null through, so this check is what rejects it; an instance of the wrong
        // type has already failed in the cast.
        Objects.requireNonNull(value, "Cannot inject members into a null reference");
        value.presenter = dataProvider.get();
        value.analytics = trackerProvider.get();
        value.accountSession = controllerProvider.get();
        value.alertHelper = formatterProvider.get();
    }
}
