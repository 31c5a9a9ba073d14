/*
 * Fills the five service fields of a NotificationSettingsFragment from the Providers given at
 * construction. injectMembers casts the object, rejects null and assigns each field from one get()
 * call.
 */
package app.settings;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter.CustomerDetailsLoader;
import app.presenter.CustomerInteractor;
import app.presenter.NotificationsPresenter;

public final class NotificationSettingsFragmentInjector implements MembersInjector {
    /**
     * Names do not follow types here. notificationPresenter supplies the CustomerInteractor that
     * loads the customer, customerPresenter the NotificationsPresenter whose subscription holds
     * the settings load, and settingsPresenter the CustomerDetailsLoader used to send settings.
     */
    public final Provider<CustomerInteractor> notificationPresenter;
    public final Provider<ApplicationState> accountService;
    public final Provider<NotificationsPresenter> customerPresenter;
    public final Provider<CustomerDetailsLoader> settingsPresenter;
    public final Provider<AnalyticsTracker> analyticsTracker;

    public NotificationSettingsFragmentInjector(final Provider<CustomerInteractor> notificationPresenter,
            final Provider<ApplicationState> accountService, final Provider<NotificationsPresenter> customerPresenter,
            final Provider<CustomerDetailsLoader> settingsPresenter, final Provider<AnalyticsTracker> analyticsTracker) {
        this.notificationPresenter = notificationPresenter;
        this.accountService = accountService;
        this.customerPresenter = customerPresenter;
        this.settingsPresenter = settingsPresenter;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void injectMembers(final Object instance) {
        // An argument of any other type fails with ClassCastException at the cast, before the null
        // check.
        NotificationSettingsFragment fragment = (NotificationSettingsFragment) instance;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        fragment.notificationPresenter = notificationPresenter.get();
        fragment.accountService = accountService.get();
        fragment.customerPresenter = customerPresenter.get();
        // Each injection takes fresh values, so sharing between fragments depends only on the
        // provider bindings.
        fragment.settingsPresenter = settingsPresenter.get();
        fragment.analyticsTracker = analyticsTracker.get();
    }
}
