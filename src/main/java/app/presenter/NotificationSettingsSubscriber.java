/*
 * Builds the notification settings screen from loaded settings. It inflates the notifications
 * preference XML and fills the low-power and meter-reading sections from matching advanced
 * notifications, keeping clones of them on the fragment. Any section with no match is removed. It
 * then adds one switch per basic notification under the other-notifications category. The
 * fragment, cast from the listener, becomes the change listener of every preference touched, and
 * none of those preferences persist on their own. Errors go to the hosting activity's service
 * error handler.
 */
package app.presenter;

import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceCategory;
import android.preference.SwitchPreference;

import au.com.koganenergy.android.app.R;

import java.util.ArrayList;
import java.util.Objects;

import nz.co.alvorio.android.model.AdvancedNotification;
import nz.co.alvorio.android.model.BasicNotification;
import nz.co.alvorio.android.model.NotificationSettings;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.BaseActivity;

import app.settings.NotificationSettingsFragment;

import rx.Observer;

public class NotificationSettingsSubscriber implements Observer {
    public final NotificationsPresenter.Listener listener;

    /**
     * Only the listener is stored; the presenter argument is dropped.
     */
    public NotificationSettingsSubscriber(NotificationsPresenter notificationSettingsPresenter, NotificationsPresenter.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) this.listener;
        // Completion only checks that the listener is present.
        Objects.requireNonNull(notificationSettingsFragment);
    }

    @Override
    public void onNext(Object obj) {
        NotificationSettings notificationSettings = (NotificationSettings) obj;
        NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) this.listener;
        // Must run before the findPreference calls below, which expect keys defined in this XML.
        notificationSettingsFragment.addPreferencesFromResource(R.xml.notifications);
        // If two advanced notifications match the same type, the later one overwrites the earlier
        // one's values and clone.
        for (AdvancedNotification advancedNotification : notificationSettings.advancedNotifications) {
            if (advancedNotification.isLowPowerBalanceNotification()) {
                EditTextPreference editTextPreference = (EditTextPreference) notificationSettingsFragment.findPreference("pref_low_power_alert_units");
                editTextPreference.setText(String.valueOf(advancedNotification.getConfigValue()));
                // The config value both chooses the plural form and fills the format, so 1 picks
                // the singular text and 5 the plural.
                editTextPreference.setSummary(notificationSettingsFragment.getResources().getQuantityString(R.plurals.notifications_dayBalanceDescription, advancedNotification.getConfigValue(), advancedNotification.getConfigValue()));
                editTextPreference.setOnPreferenceChangeListener(notificationSettingsFragment);
                // Not persisted, so SharedPreferences are not written on edits; changes reach only
                // the fragment's change listener.
                editTextPreference.setPersistent(false);
                SwitchPreference switchPreference = (SwitchPreference) notificationSettingsFragment.findPreference("pref_low_power_alert_push");
                switchPreference.setChecked(advancedNotification.isPushEnabled());
                switchPreference.setOnPreferenceChangeListener(notificationSettingsFragment);
                switchPreference.setPersistent(false);
                SwitchPreference switchPreference2 = (SwitchPreference) notificationSettingsFragment.findPreference("pref_low_power_alert_email");
                switchPreference2.setChecked(advancedNotification.isEmailEnabled());
                switchPreference2.setOnPreferenceChangeListener(notificationSettingsFragment);
                switchPreference2.setPersistent(false);
                // Stores a clone rather than the loaded object, and a non-null value marks the
                // section as present for the checks below.
                notificationSettingsFragment.advancedLowPowerNotification = (AdvancedNotification) advancedNotification.clone();
            } else if (advancedNotification.isMeterReadingScheduledNotification()) {
                ListPreference listPreference = (ListPreference) notificationSettingsFragment.findPreference("pref_meter_reading_visit_time");
                // ListPreference values are strings, so the number is turned into text to match
                // the list entries.
                listPreference.setValue(String.valueOf(advancedNotification.getConfigValue()));
                // Concatenation turns the int into text for the format argument.
                listPreference.setSummary(notificationSettingsFragment.getResources().getString(R.string.notifications_meterReadDescription, "" + advancedNotification.getConfigValue()));
                listPreference.setOnPreferenceChangeListener(notificationSettingsFragment);
                listPreference.setPersistent(false);
                SwitchPreference switchPreference3 = (SwitchPreference) notificationSettingsFragment.findPreference("pref_meter_reading_visit_push");
                switchPreference3.setChecked(advancedNotification.isPushEnabled());
                switchPreference3.setOnPreferenceChangeListener(notificationSettingsFragment);
                switchPreference3.setPersistent(false);
                SwitchPreference switchPreference4 = (SwitchPreference) notificationSettingsFragment.findPreference("pref_meter_reading_visit_email");
                switchPreference4.setChecked(advancedNotification.isEmailEnabled());
                switchPreference4.setOnPreferenceChangeListener(notificationSettingsFragment);
                switchPreference4.setPersistent(false);
                notificationSettingsFragment.advancedMeterReadingNotification = (AdvancedNotification) advancedNotification.clone();
            }
        }
        // Null here means no matching advanced notification set the field, so the whole section is
        // removed by its key.
        if (notificationSettingsFragment.advancedLowPowerNotification == null) {
            notificationSettingsFragment.getPreferenceScreen().removePreference(notificationSettingsFragment.findPreference("pref_low_power_alert"));
        }
        if (notificationSettingsFragment.advancedMeterReadingNotification == null) {
            notificationSettingsFragment.getPreferenceScreen().removePreference(notificationSettingsFragment.findPreference("pref_meter_reading_visit"));
        }
        PreferenceCategory preferenceCategory = (PreferenceCategory) notificationSettingsFragment.findPreference("pref_other_notifications");
        // Replaced with a fresh list on each emission, so clones from an earlier emission are
        // dropped.
        notificationSettingsFragment.basicNotifications = new ArrayList();
        for (BasicNotification basicNotification : notificationSettings.basicNotifications) {
            SwitchPreference switchPreference5 = new SwitchPreference(notificationSettingsFragment.getActivity());
            switchPreference5.setOnPreferenceChangeListener(notificationSettingsFragment);
            // The notification type serves as the preference key and as the resource name looked
            // up for the title.
            switchPreference5.setKey(basicNotification.notificationType);
            int titleId = notificationSettingsFragment.getResources().getIdentifier(basicNotification.notificationType, "string", notificationSettingsFragment.getActivity().getPackageName());
            // getIdentifier returns 0 when no string resource has that name, and the raw type text
            // is then used as the title.
            if (titleId != 0) {
                switchPreference5.setTitle(titleId);
            } else {
                switchPreference5.setTitle(basicNotification.notificationType);
            }
            // Only the push flag drives the switch.
            switchPreference5.setChecked(basicNotification.isPushEnabled());
            switchPreference5.setPersistent(false);
            preferenceCategory.addPreference(switchPreference5);
            notificationSettingsFragment.basicNotifications.add((BasicNotification) basicNotification.clone());
        }
        // Summaries are refreshed only for sections that were not removed.
        if (notificationSettingsFragment.advancedLowPowerNotification != null) {
            notificationSettingsFragment.updateLowPowerSummary();
        }
        if (notificationSettingsFragment.advancedMeterReadingNotification != null) {
            notificationSettingsFragment.updateMeterReadingSummary();
        }
    }

    /**
     * Converts the throwable to a service error and passes it to the hosting BaseActivity, so the
     * fragment must be attached to that activity type.
     */
    @Override
    public void onError(Throwable th) {
        ((BaseActivity) ((NotificationSettingsFragment) this.listener).getActivity()).handleServiceError(AbstractServiceError.fromThrowable(th));
    }
}
