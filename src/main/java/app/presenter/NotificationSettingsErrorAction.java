/*
 * Error handler for notification settings. It ignores the Throwable's details and shows a short
 * toast with the settings error message on the fragment's activity. The held listener must be a
 * NotificationSettingsFragment, or the cast throws.
 */
package app.presenter;

import android.widget.Toast;

import au.com.koganenergy.android.app.R;

import app.settings.NotificationSettingsFragment;

public final class NotificationSettingsErrorAction implements rx.functions.Action1 {
    
    public final NotificationsPresenter.Listener presenter;

    @Override
    public final void call(final Object o) {
        final NotificationsPresenter.Listener presentr = this.presenter;
        final Throwable error = (Throwable) o;
        final NotificationSettingsFragment notificationSettingsFragmnt = (NotificationSettingsFragment) presentr;
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(notificationSettingsFragmnt.getActivity(), R.string.error_notification_settings, 0).show();
    }

    public NotificationSettingsErrorAction(final NotificationsPresenter.Listener actionTarget) {
        this.presenter = actionTarget;
    }
}
