/*
 * Supplies a ChangePaymentDateActivity with its dependencies from seven providers. Six of them go
 * to BaseActivityInjector helpers, which fill the members the activity inherits, and the presenter
 * is fetched and assigned directly as the last step. The constructor and the static create method
 * build the same object. The providers are only stored, so nothing is resolved until injectMembers
 * runs.
 */
package app.changepayment;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.changepayment.ChangePaymentDateActivity;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.presenter2.PaymentDatePresenter;
import app.core.state.ApplicationState;
import app.ui.alerts.BaseActivityInjector;

public final class ChangePaymentDateActivityInjector implements MembersInjector {

    /**
     * Each of the seven providers is kept as given and is read again on every injection.
     */
    public final Provider<ApplicationState> state;
    public final Provider<DataProvider> dataProvider;
    public final Provider<AnalyticsTracker> analytics;
    public final Provider<FontManager> fontManager;
    /**
     * Holds a CrashReporter provider, which injectMembers passes to injectSession.
     */
    public final Provider<CrashReporter> navigator;
    public final Provider<TimeoutDetector> timeoutDetector;
    public final Provider<PaymentDatePresenter> presenter;

    public ChangePaymentDateActivityInjector(Provider<ApplicationState> state, Provider<DataProvider> dataProvider, Provider<AnalyticsTracker> analytics, Provider<FontManager> fontManager, Provider<CrashReporter> navigator, Provider<TimeoutDetector> timeoutDetector, Provider<PaymentDatePresenter> presenter) {
        this.state = state;
        this.dataProvider = dataProvider;
        this.analytics = analytics;
        this.fontManager = fontManager;
        this.navigator = navigator;
        this.timeoutDetector = timeoutDetector;
        this.presenter = presenter;
    }

    /**
     * Returns the raw injector typed as a MembersInjector for ChangePaymentDateActivity.
     */
    public static MembersInjector<ChangePaymentDateActivity> create(Provider<ApplicationState> state, Provider<DataProvider> dataProvider, Provider<AnalyticsTracker> analytics, Provider<FontManager> fontManager, Provider<CrashReporter> navigator, Provider<TimeoutDetector> timeoutDetector, Provider<PaymentDatePresenter> presenter) {
        return new ChangePaymentDateActivityInjector(state, dataProvider, analytics, fontManager, navigator, timeoutDetector, presenter);
    }

    @Override
    public void injectMembers(Object o) {
        // The cast comes before the null check. A null argument passes the cast and is then
        // rejected by requireNonNull with the message below. An object of another type fails here
        // with a ClassCastException.
        ChangePaymentDateActivity activity = (ChangePaymentDateActivity) o;
        Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        // The inherited members are filled first, in the same order as the fields, and the
        // presenter is assigned after them.
        BaseActivityInjector.injectState(activity, state);
        BaseActivityInjector.injectDataProvider(activity, dataProvider);
        BaseActivityInjector.injectAnalytics(activity, analytics);
        BaseActivityInjector.injectFontManager(activity, fontManager);
        BaseActivityInjector.injectSession(activity, navigator);
        BaseActivityInjector.injectTimeoutDetector(activity, timeoutDetector);
        // presenter.get() is called on each injection, so how the provider is bound decides
        // whether the activity gets a shared presenter or a new one.
        activity.presenter = presenter.get();
    }
}
