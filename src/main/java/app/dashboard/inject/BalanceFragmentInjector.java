/*
 * Fills the four dependency fields of a BalanceFragment from providers supplied at construction.
 * The constructor only stores the providers; nothing is fetched until injectMembers runs, which
 * then takes one object from each provider and assigns it to the fragment's field.
 */
package app.dashboard.inject;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.dashboard.balance.BalancePresenter;
import app.ui.alerts2.UpdateAlertPresenter;
import app.ui.home.SnackbarQueue;
import nz.co.alvorio.android.ui.dashboard.BalanceFragment;

public final class BalanceFragmentInjector implements MembersInjector {
    public final Provider<BalancePresenter> dataProvider;
    public final Provider<AnalyticsTracker> trackerProvider;
    public final Provider<SnackbarQueue> controllerProvider;
    public final Provider<UpdateAlertPresenter> formatterProvider;


    public BalanceFragmentInjector(Provider<BalancePresenter> dataProvider, Provider<AnalyticsTracker> trackerProvider, Provider<SnackbarQueue> controllerProvider, Provider<UpdateAlertPresenter> formatterProvider) {
        this.dataProvider = dataProvider;
        this.trackerProvider = trackerProvider;
        this.controllerProvider = controllerProvider;
        this.formatterProvider = formatterProvider;
    }


    @Override
    public void injectMembers(Object instance) {
        // The cast runs before the null check: a null instance passes the cast and fails in
        // requireNonNull with the message, while an object of another type fails here with
        // ClassCastException.
        BalanceFragment value = (BalanceFragment) instance;
        Objects.requireNonNull(value, "Cannot inject members into a null reference");
        value.presenter = dataProvider.get();
        value.analytics = trackerProvider.get();
        value.accountSession = controllerProvider.get();
        value.alertHelper = formatterProvider.get();
    }
}
