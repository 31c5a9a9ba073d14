/*
 * Dagger members injector that fills five fields of a TimelineFragment (presenter, analytics,
 * settings store, notification service and font manager), each from its own provider. Every
 * injection asks each provider once, in that order, and assigns the results straight to the
 * fragment's fields. A null fragment is rejected with a NullPointerException before any provider
 * is asked.
 */
package app.ui.timeline;

import nz.co.alvorio.android.ui.text.FontManager;
import nz.co.alvorio.android.ui.timeline.TimelineFragment;

import app.analytics.AnalyticsTracker;
import app.display.PropertyLabelSource;
import app.notifications.NotificationService;
import app.presenter2.TimelinePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TimelineFragmentMembersInjector implements MembersInjector<TimelineFragment> {
    public final Provider<TimelinePresenter> presenterProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<PropertyLabelSource> settingsProvider;
    public final Provider<NotificationService> timelineStoreProvider;
    public final Provider<FontManager> fontManagerProvider;

    public TimelineFragmentMembersInjector(Provider<TimelinePresenter> presenterProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<PropertyLabelSource> settingsProvider, Provider<NotificationService> timelineStoreProvider, Provider<FontManager> fontManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.timelineStoreProvider = timelineStoreProvider;
        this.fontManagerProvider = fontManagerProvider;
    }

    @Override
    public void injectMembers(TimelineFragment instance) {
        if (instance != null) {
            // The presenter set here is the one TimelineItemClickListener later reads from the
            // fragment to route taps.
            instance.presenter = presenterProvider.get();
            instance.analytics = analyticsProvider.get();
            instance.settingsStore = settingsProvider.get();
            // The notification service comes from the provider held as timelineStoreProvider.
            instance.notificationService = timelineStoreProvider.get();
            instance.fontManager = fontManagerProvider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }
}
