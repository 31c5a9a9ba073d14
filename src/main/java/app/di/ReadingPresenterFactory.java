/*
 * Dagger factory that builds a NotificationServiceImpl from three provided dependencies:
 * ApplicationState, a MarkNotificationsReadPresenter and a CrashReporter. Each get queries the
 * providers in that order, then constructs a new service; it holds no module and makes no null
 * checks.
 */
package app.di;

import app.core.state.ApplicationState;
import app.notifications.NotificationServiceImpl;
import app.presenter.MarkNotificationsReadPresenter;
import app.crashreporting.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingPresenterFactory implements Factory {
    public final Provider<ApplicationState> context;

    /**
     * Supplies the MarkNotificationsReadPresenter passed second to the service.
     */
    public final Provider<MarkNotificationsReadPresenter> readingStore;

    public final Provider<CrashReporter> analytics;

    public ReadingPresenterFactory(
            Provider<ApplicationState> context,
            Provider<MarkNotificationsReadPresenter> readingStore,
            Provider<CrashReporter> analytics) {
        this.context = context;
        this.readingStore = readingStore;
        this.analytics = analytics;
    }

    @Override
    public Object get() {
        ApplicationState context = this.context.get();
        MarkNotificationsReadPresenter readingStore = this.readingStore.get();
        CrashReporter analytics = this.analytics.get();
        return new NotificationServiceImpl(context, readingStore, analytics);
    }
}
