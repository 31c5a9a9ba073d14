package app.presenter;

import android.widget.Toast;

import au.com.koganenergy.android.app.R;

import app.settings.NotificationSettingsFragment;

public final class NotificationSettingsErrorAction implements v.p.b {
    
    public final NotificationSettingsPresenter.ActionTarget presenter;

    @Override
    public final void call(final Object o) {
        final NotificationSettingsPresenter.ActionTarget presentr = this.presenter;
        final Throwable error = (Throwable) o;
        final NotificationSettingsFragment notificationSettingsFragmnt = (NotificationSettingsFragment) presentr;
        Toast.makeText(notificationSettingsFragmnt.getActivity(), R.string.error_notification_settings, 0).show();
    }

    public NotificationSettingsErrorAction(final NotificationSettingsPresenter.ActionTarget actionTarget) {
        this.presenter = actionTarget;
    }
}
