package app.presenter;

import java.util.Objects;

import nz.co.alvorio.android.services.dto.NotificationsDto;

import app.settings.NotificationSettingsFragment;

public final class NotificationsAction implements v.p.b {

    public final NotificationSettingsPresenter.ActionTarget presenter;

    @Override
    public final void call(final Object o) {
        final NotificationSettingsPresenter.ActionTarget presentr = this.presenter;
        final NotificationsDto dto = (NotificationsDto) o;
        final NotificationSettingsFragment notificationSettingsFragmnt = (NotificationSettingsFragment) presentr;
        Objects.requireNonNull(notificationSettingsFragmnt);
    }

    public NotificationsAction(final NotificationSettingsPresenter.ActionTarget actionTarget) {
        this.presenter = actionTarget;
    }
}
