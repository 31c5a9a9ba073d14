package app.settings;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter.CustomerDetailsLoader;
import app.presenter.CustomerInteractor;
import app.presenter.NotificationsPresenter;

public final class NotificationSettingsFragmentInjector implements l.a {
    /**
     * Field names do not match their types: notificationPresenter is a CustomerInteractor,
     * customerPresenter a NotificationsPresenter, settingsPresenter a CustomerDetailsLoader. Each
     * goes to the fragment field of the same name.
     */
    public final n.a.a<CustomerInteractor> notificationPresenter;
    public final n.a.a<ApplicationState> accountService;
    public final n.a.a<NotificationsPresenter> customerPresenter;
    public final n.a.a<CustomerDetailsLoader> settingsPresenter;
    public final n.a.a<AnalyticsTracker> analyticsTracker;

    public NotificationSettingsFragmentInjector(final n.a.a<CustomerInteractor> notificationPresenter,
            final n.a.a<ApplicationState> accountService, final n.a.a<NotificationsPresenter> customerPresenter,
            final n.a.a<CustomerDetailsLoader> settingsPresenter, final n.a.a<AnalyticsTracker> analyticsTracker) {
        this.notificationPresenter = notificationPresenter;
        this.accountService = accountService;
        this.customerPresenter = customerPresenter;
        this.settingsPresenter = settingsPresenter;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void a(final Object instance) {
        NotificationSettingsFragment fragment = (NotificationSettingsFragment) instance;
        // Null passes the cast, so this check rejects it before any field is written.
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        fragment.notificationPresenter = notificationPresenter.get();
        fragment.accountService = accountService.get();
        fragment.customerPresenter = customerPresenter.get();
        fragment.settingsPresenter = settingsPresenter.get();
        fragment.analyticsTracker = analyticsTracker.get();
    }
}
