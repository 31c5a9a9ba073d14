/*
 * Success handler for a NotificationsDto. Its only effect is to cast the held listener to
 * NotificationSettingsFragment and check that it is non-null. A listener of any other type fails
 * the cast with ClassCastException.
 */
package app.presenter;

import java.util.Objects;

import nz.co.alvorio.android.services.dto.NotificationsDto;

import app.settings.NotificationSettingsFragment;

public final class NotificationsAction implements rx.functions.Action1 {

    public final NotificationsPresenter.Listener presenter;

    @Override
    public final void call(final Object o) {
        final NotificationsPresenter.Listener presentr = this.presenter;
        final NotificationsDto dto = (NotificationsDto) o;
        final NotificationSettingsFragment notificationSettingsFragmnt = (NotificationSettingsFragment) presentr;
        Objects.requireNonNull(notificationSettingsFragmnt);
    }

    public NotificationsAction(final NotificationsPresenter.Listener actionTarget) {
        this.presenter = actionTarget;
    }
}
