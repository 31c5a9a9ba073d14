/*
 * Preference screen for one account's notification settings. After injection in onAttach,
 * onActivityCreated resolves the account named by the "arg_account_number" argument and asks the
 * customer interactor to load the customer. onCustomer then requests that account's notification
 * settings and hands the mapped result to a NotificationSettingsSubscriber. Each preference change
 * edits the in-memory notification objects, refreshes summaries and sets settingsChanged. onStop
 * sends the edited settings for the account only if something changed since onStart, and
 * onDestroyView cancels the settings load held by the notifications presenter.
 */
package app.settings;

import android.app.Activity;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import au.com.koganenergy.android.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.di.EmptyModule;
import app.presenter.CustomerDetailsLoader;
import app.presenter.CustomerInteractor;
import app.presenter.NotificationSettingsErrorAction;
import app.presenter.NotificationSettingsSubscriber;
import app.presenter.NotificationsAction;
import app.presenter.NotificationsPresenter;
import app.presenter.SubscriptionUnsubscriber;
import app.repository.NetworkServiceDeps;
import app.repository.NotificationsMapper;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.AdvancedNotification;
import nz.co.alvorio.android.model.BasicNotification;
import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.model.NotificationSettings;
import nz.co.alvorio.android.services.dto.SendNotificationSettingsDTO;

/**
 * Settings for Notifications
 */

public class NotificationSettingsFragment extends PreferenceFragment implements CustomerInteractor.CustomerCallback, Preference.OnPreferenceChangeListener, NotificationsPresenter.Listener, CustomerDetailsLoader.CustomerDetailsCallback {

    public static final String TAG = NotificationSettingsFragment.class.getSimpleName();
    /**
     * These notification objects are edited by onPreferenceChange and the summary methods but
     * never assigned in this class, so they must already be set when a change arrives.
     */
    public AdvancedNotification advancedMeterReadingNotification;
    public AdvancedNotification advancedLowPowerNotification;
    public List<BasicNotification> basicNotifications;
    /**
     * Set by every preference change and cleared in onStart, so onStop sends only changes made
     * while the screen was started.
     */
    public boolean settingsChanged;
    public Account account;
    public ApplicationState accountService;
    public NotificationsPresenter customerPresenter;
    public AnalyticsTracker analyticsTracker;
    public CustomerInteractor notificationPresenter;
    public CustomerDetailsLoader settingsPresenter;

    @Override public void onAttach(final Activity activity) {
        super.onAttach(activity);
        ((AlvorioApplication) activity.getApplicationContext()).apiComponent
                .with(new EmptyModule())
                .injectNotificationSettingsFragment(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arg = getArguments();
        // getArguments must be non-null and carry the account number. Later steps call
        // account.getAccountNumber, so they need the cached customer to hold a matching account.
        String accountNumber = arg.getString("arg_account_number");
        account = accountService.getCustomer().getAccount(accountNumber);

        // This fragment is passed as the CustomerCallback, and the settings request is made only
        // from onCustomer.
        notificationPresenter.loadCustomer(this);

    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_regular_background));
    }

    @Override
    public void onDestroyView() {
        // Cancels the settings load if it is still running, so its result is not delivered after
        // the view is gone; the check skips a subscription that has already ended.
        if (!customerPresenter.subscription.isUnsubscribed()) {
            customerPresenter.subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override public boolean onPreferenceChange(final Preference preference, final Object newValue) {
        preference.getKey();

        settingsChanged = true;

        // Each fixed key edits one of the two advanced notifications and refreshes that
        // notification's summary. Any other key is treated as a basic notification type.
        String key = preference.getKey();

        switch (key) {
            case "pref_meter_reading_visit_push":
                // Boolean.valueOf on the string form is true only for "true" in any letter case,
                // so any other value becomes false.
                advancedMeterReadingNotification.setPushEnabled(Boolean.valueOf(newValue.toString()));
                updateMeterReadingSummary();
                break;

            case "pref_meter_reading_visit_email":
                advancedMeterReadingNotification.setEmailEnabled(Boolean.valueOf(newValue.toString()));
                updateMeterReadingSummary();
                break;

            case "pref_meter_reading_visit_time":
                // Integer.valueOf throws NumberFormatException for non-numeric text. The
                // visit-time entry then shows the raw value, so "3" is formatted into
                // notifications_meterReadDescription.
                advancedMeterReadingNotification.setConfigValue(Integer.valueOf(newValue.toString()));
                Preference time = findPreference("pref_meter_reading_visit_time");
                time.setSummary(getResources().getString(R.string.notifications_meterReadDescription, newValue.toString()));
                updateMeterReadingSummary();
                break;

            case "pref_low_power_alert_email":
                advancedLowPowerNotification.setEmailEnabled(Boolean.valueOf(newValue.toString()));
                updateLowPowerSummary();
                break;

            case "pref_low_power_alert_push":
                advancedLowPowerNotification.setPushEnabled(Boolean.valueOf(newValue.toString()));
                updateLowPowerSummary();
                break;

            case "pref_low_power_alert_units":
                // The parsed units both select the plural form and fill it, so 1 and 5 can pick
                // the "one" and "other" forms in locales that have them.
                int units = Integer.parseInt(newValue.toString());
                advancedLowPowerNotification.setConfigValue(units);
                Preference lowPowerAlert = findPreference("pref_low_power_alert_units");
                lowPowerAlert.setSummary(getResources().getQuantityString(R.plurals.notifications_dayBalanceDescription, units, units));
                updateLowPowerSummary();
                break;

            default:
                // Sets the push flag on the first basic notification whose notificationType equals
                // the key. A key matching none changes nothing but still marks settingsChanged,
                // and basicNotifications has to be non-null here.
                try {
                    for (BasicNotification notification : basicNotifications) {
                        if (notification.notificationType.equals(key)) {
                            notification.setPushEnabled(Boolean.valueOf(newValue.toString()));
                            break;
                        }
                    }
                } catch (IllegalArgumentException e) {
                }

                break;
        }

        // Returning true lets the preference keep the new value.
        return true;
    }


    @Override public void onStart() {
        super.onStart();
        analyticsTracker.trackScreen("Settings - notifications");
        settingsChanged = false;
    }

    @Override
    public void onStop() {
        super.onStop();

        if (settingsChanged) {
            // Null advanced notifications are left out, so the list holds zero, one or two
            // entries, with low power before meter reading.
            List<AdvancedNotification> advancedNotificationList = new ArrayList<>();

            if (advancedLowPowerNotification != null) {
                advancedNotificationList.add(advancedLowPowerNotification);
            }

            if (advancedMeterReadingNotification != null) {
                advancedNotificationList.add(advancedMeterReadingNotification);
            }

            NotificationSettings notificationSettings = new NotificationSettings(basicNotifications, advancedNotificationList);
            String accountNumber = account.getAccountNumber();
            // Both lists are put into the map returned by the DTO's getNotifications, under the
            // keys "advanced" and "basic".
            SendNotificationSettingsDTO dto = new SendNotificationSettingsDTO();
            Map<String, List> notifications = dto.getNotifications();
            notifications.put("advanced", notificationSettings.advancedNotifications);
            notifications.put("basic", notificationSettings.basicNotifications);
            // The send runs on the io scheduler and reports on the main one, and the success,
            // error and completion callbacks each receive this fragment. The subscription is
            // stored on the settings loader, not on the notifications presenter, so onDestroyView
            // does not cancel it.
            settingsPresenter.subscription = settingsPresenter.customerService.sendNotificationSettingsP4(accountNumber, dto)
                    .subscribeOn(settingsPresenter.schedulerProvider.io()).observeOn(settingsPresenter.schedulerProvider.main())
                    .subscribe(new NotificationsAction(this), new NotificationSettingsErrorAction(this), new SubscriptionUnsubscriber(this));
        }
    }

    /**
     * Runs once the customer has loaded. The request is keyed by the account resolved in
     * onActivityCreated.
     */
    @Override public void onCustomer(final Customer customer) {
        NotificationsPresenter presenter = customerPresenter;
        String accountNumber = account.getAccountNumber();
        NetworkServiceDeps repository = presenter.notificationRepository;
        // Request the account's settings and keep only their notifications
        rx.Observable settingsRequest = repository.customerService.loadNotificationSettingsP4(accountNumber)
                .subscribeOn(repository.schedulerProvider.io()).observeOn(repository.schedulerProvider.main()).map(NotificationsMapper.INSTANCE);
        // Storing the subscription on the presenter is what lets onDestroyView cancel it.
        presenter.subscription = settingsRequest.subscribe(new NotificationSettingsSubscriber(presenter, this));
    }

    @Override public void onCustomerError(final Throwable throwable) {

    }

    /**
     * Builds the low power summary from the two channel flags and the day count. Both flags on
     * give push_notifications, " & " and the lowercased email string; one flag gives just that
     * channel's string. The at_days plural for the config value follows, so push only with 3 gives
     * the push text, a space and the plural for 3. Both flags off give no_notifications.
     */
    public final void updateLowPowerSummary() {

        StringBuilder stringBuilder = new StringBuilder();

        //If low power notifications are enabled
        if (advancedLowPowerNotification.isEmailEnabled() || advancedLowPowerNotification.isPushEnabled()) {

            //Name the enabled types of low power notifications
            if (advancedLowPowerNotification.isEmailEnabled() && advancedLowPowerNotification.isPushEnabled()) {
                stringBuilder.append(getString(R.string.push_notifications));
                stringBuilder.append(" & ");
                stringBuilder.append(getString(R.string.email).toLowerCase());

            } else if (advancedLowPowerNotification.isPushEnabled()) {
                stringBuilder.append(getString(R.string.push_notifications));

            } else if (advancedLowPowerNotification.isEmailEnabled()) {
                stringBuilder.append(getString(R.string.email));
            }

            stringBuilder.append(" ").append(getResources().getQuantityString(R.plurals.at_days, advancedLowPowerNotification.getConfigValue(), advancedLowPowerNotification.getConfigValue()));

        } else {
            stringBuilder.append(getString(R.string.no_notifications));
        }

        // The summary goes on the parent "pref_low_power_alert" entry, not on the preference that
        // was edited.
        Preference lowPower = findPreference("pref_low_power_alert");
        lowPower.setSummary(stringBuilder.toString());

        //Show changes in UI
        BaseAdapter baseAdapter = (BaseAdapter) getPreferenceScreen().getRootAdapter();
        baseAdapter.notifyDataSetChanged();
    }

    /**
     * Same shape as updateLowPowerSummary, but the tail formats days_before with the config value
     * as a plain argument instead of a plural. For example, email only with 2 gives the email
     * string, a space and days_before for 2.
     */
    public final void updateMeterReadingSummary() {
        StringBuilder stringBuilder = new StringBuilder();

        //If meter reading notifications are enabled
        if (advancedMeterReadingNotification.isEmailEnabled() || advancedMeterReadingNotification.isPushEnabled()) {

            //Name the enabled types of meter notifications
            if (advancedMeterReadingNotification.isEmailEnabled() && advancedMeterReadingNotification.isPushEnabled()) {
                stringBuilder.append(getString(R.string.push_notifications));
                stringBuilder.append(" & ");
                stringBuilder.append(getString(R.string.email).toLowerCase());

            } else if (advancedMeterReadingNotification.isPushEnabled()) {
                stringBuilder.append(getString(R.string.push_notifications));

            } else if (advancedMeterReadingNotification.isEmailEnabled()) {
                stringBuilder.append(getString(R.string.email));
            }

            stringBuilder.append(" ").append(getString(R.string.days_before, advancedMeterReadingNotification.getConfigValue()));

        } else {
            stringBuilder.append(getString(R.string.no_notifications));
        }

        // Written to the parent "pref_meter_reading_visit" entry.
        Preference meterReading = findPreference("pref_meter_reading_visit");
        meterReading.setSummary(stringBuilder.toString());

        //Show changes in UI
        BaseAdapter baseAdapter = (BaseAdapter) getPreferenceScreen().getRootAdapter();
        baseAdapter.notifyDataSetChanged();
    }
}
