/*
 * Builds and runs the app's settings screen as a legacy preference fragment, with a
 * notification-test presenter deciding which content appears. The order is fixed: onAttach injects
 * the fields, onCreate selects the preferences file, and onActivityCreated shows a loading dialog
 * and asks the presenter to load the selected account. The presenter then calls back through the
 * ErrorView methods. onSkip inflates the normal screen, while onAccept and onDecline add a warning
 * entry. Clicks and preference changes are routed through the three listener interfaces to
 * analytics, ApplicationState and the timeout detector. onStart and onStop attach and detach the
 * bus and the shared-preferences listener.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.preference.EditTextPreference
import android.preference.Preference
import android.preference.PreferenceCategory
import android.preference.PreferenceFragment
import android.preference.SwitchPreference
import android.provider.Settings
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast

import javax.inject.Inject

import au.com.koganenergy.android.app.BuildConfig
import au.com.koganenergy.android.app.R

import app.analytics.AnalyticsTracker
import app.core.state.ApplicationState
import app.presenter2.NotificationTestListener
import app.presenter2.NotificationTestPresenter
import app.di.TariffDataHolder
import app.ui.contract.ErrorView
import app.ui.util.AppUtils

import com.squareup.otto.Bus
import com.urbanairship.UAirship

import nz.co.alvorio.android.core.AlvorioApplication
import nz.co.alvorio.android.core.TimeoutDetector
import nz.co.alvorio.android.services.exception.AbstractServiceError
import nz.co.alvorio.android.ui.BaseActivity
import nz.co.alvorio.android.ui.loading.LoadingDialog
import nz.co.alvorio.android.ui.settings.AccountPreferenceActivity
import nz.co.alvorio.android.ui.settings.MainPreferenceActivity
import nz.co.alvorio.android.ui.settings.SecurityPreferenceActivity
import nz.co.alvorio.android.ui.settings.logout.LogoutDialogFragment
import nz.co.alvorio.android.ui.settings.mydevices.MyDevicesActivity

class SettingsFragment : PreferenceFragment(), ErrorView, Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject
    lateinit var mBus: Bus

    @Inject
    lateinit var mState: ApplicationState

    @Inject
    lateinit var timeoutDetector: TimeoutDetector

    @Inject
    lateinit var settingsAnalytics: AnalyticsTracker

    @Inject
    lateinit var encryptedSharedPreferences: SharedPreferences

    @Inject
    lateinit var presenter: NotificationTestPresenter

    @Override
    override fun showLoading() {
        // The cast requires the hosting activity to be a BaseActivity; hideLoading and
        // onServiceError rely on the same cast.
        LoadingDialog.showLoadingDialog(activity as BaseActivity, false)
    }

    @Override
    override fun hideLoading() {
        LoadingDialog.dismissLoadingDialog(activity as BaseActivity)
    }

    @Override
    override fun onNext() {
        Toast.makeText(activity, R.string.push_notification_test_success, Toast.LENGTH_SHORT).show()
    }

    @Override
    override fun onSkip() {
        // The XML is read into the file named in onCreate, so that name must already be set before
        // this call.
        addPreferencesFromResource(R.xml.preferences_p4)

        val analyticsPref = findPreference("analyticsOptOut")
        analyticsPref.summary = getString(R.string.pref_summary_analytics, getString(R.string.brand_name))

        val prefSecurity = findPreference("pref_security")
        prefSecurity.intent = Intent(activity,  SecurityPreferenceActivity::class.java)

        val accountPref = findPreference("pref_account_settings")
        accountPref.intent = Intent(activity, AccountPreferenceActivity::class.java)

        val deviceSettingsPref = findPreference("pref_my_devices")
        deviceSettingsPref.intent = Intent(activity, MyDevicesActivity::class.java)

        val pushTestPref = findPreference("pref_notification_test")
        pushTestPref.onPreferenceClickListener = this

        val pushLogoutPref = findPreference("pref_logout")
        pushLogoutPref.onPreferenceClickListener = this

        // The switch's checked state comes from the injected encrypted preferences with a default
        // of true, not from the file the screen itself uses.
        val yourMatesAlertsPref = findPreference(getString(R.string.pref_switch_your_mates_alerts_enabled))
        (yourMatesAlertsPref as SwitchPreference).isChecked = encryptedSharedPreferences.getBoolean(getString(R.string.pref_switch_your_mates_alerts_enabled), true)

        val analyticsPreferenceSwitch = findPreference("analyticsOptOut")
        (analyticsPreferenceSwitch as SwitchPreference).isChecked = encryptedSharedPreferences.getBoolean("analyticsOptOut", true)

        // Two resource booleans decide the layout: when hide_early_releases is true the entry is
        // removed, otherwise it gets a click listener; when friend_get_friend is false the alerts
        // switch is removed from the general category.
        val hideEarlyReleases = resources.getBoolean(R.bool.hide_early_releases)
        val preferenceCategory = findPreference("pref_other") as PreferenceCategory
        val earlyReleasePref = findPreference("pref_early_release")

        if (hideEarlyReleases) {
            preferenceCategory.removePreference(earlyReleasePref)
        } else {
            earlyReleasePref.onPreferenceClickListener = this
        }

        val hideFriendGetFriendAlerts = !resources.getBoolean(R.bool.friend_get_friend)
        val preferenceCategoryGeneral = findPreference("pref_general") as PreferenceCategory
        val yourMatesAlertsSwitch = findPreference(getString(R.string.pref_switch_your_mates_alerts_enabled)) as SwitchPreference
        if (hideFriendGetFriendAlerts) {
            preferenceCategoryGeneral.removePreference(yourMatesAlertsSwitch)
        }

        // The development category is added after the XML content, so it shows last; it only
        // exists in debug runs.
        if (AlvorioApplication.DEBUG) {

            val preferenceCategory = PreferenceCategory(activity)
            preferenceCategory.setTitle(R.string.dev_development_settings)
            preferenceScreen.addPreference(preferenceCategory)

            val prefTimeout = EditTextPreference(activity)
            prefTimeout.key = "dev_application_timeout"
            prefTimeout.setTitle(R.string.dev_set_application_timeout)
            // The summary shows the current timeout in seconds, for example "30s", and
            // onPreferenceChange refreshes it after each accepted edit.
            prefTimeout.summary = "${timeoutDetector.timeoutSeconds}s"
            prefTimeout.editText.inputType = InputType.TYPE_CLASS_NUMBER
            // Edits are not stored in any preferences file; onPreferenceChange writes them to the
            // timeout detector instead.
            prefTimeout.isPersistent = false
            prefTimeout.setDefaultValue("${timeoutDetector.timeoutSeconds}")
            prefTimeout.onPreferenceChangeListener = this
            preferenceCategory.addPreference(prefTimeout)


            val devInfoPref = Preference(activity)
            AlvorioApplication.getInstance(activity)
            devInfoPref.title = getString(R.string.environment, AlvorioApplication.environment.toString())
            devInfoPref.summary = getString(R.string.apid, UAirship.shared().pushManager.channelId)
            // Disabled so that it displays the environment and push channel id but cannot be
            // clicked.
            devInfoPref.isEnabled = false
            preferenceCategory.addPreference(devInfoPref)
        }

        // Registering here as well as in onStart covers the first onStart, which runs before this
        // screen exists and so finds no preference screen to register on.
        preferenceScreen.sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    override fun onCode(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    @Override
    override fun onDismissed() {
        // The timeout detector is told to ignore its timeout before the app leaves for the system
        // app-details screen, where the user can change notification and background settings.
        timeoutDetector.ignoreTimeout = true

        val networkRestrictionsIntent = Intent()
        networkRestrictionsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        networkRestrictionsIntent.data = Uri.fromParts("package", activity.packageName, null)
        startActivity(networkRestrictionsIntent)
    }

    @Override
    override fun onAccept() {
        val errorMessage = getString(R.string.background_restrictions_enabled)

        // false marks the background-restriction case; onDecline passes true for notifications the
        // user turned off.
        addNotificationWarning(errorMessage, false)
    }

    @Override
    override fun onDecline() {
        val errorMessage = getString(R.string.notifications_disabled_manually)

        addNotificationWarning(errorMessage, true)

    }

     /**
      * Adds an "important" category holding one clickable warning whose summary highlights the
      * call to action. The message must contain the turn_notifications_on text, because the spans
      * start at its index and run to the end of the message.
      */
     fun addNotificationWarning(errorMessage: String, isDisabledManually: Boolean) {
         val warningsPreferenceCategory = PreferenceCategory(activity).apply {
             setTitle(R.string.important)
             // Order -1 sorts the category ahead of any preferences with the default order, which
             // places it at the top of the screen.
             order = -1
         }
         preferenceScreen.addPreference(warningsPreferenceCategory)

         val actionText = getString(R.string.turn_notifications_on)
         val spannableString = SpannableString(errorMessage)
         // The colour and bold spans cover the same range. For example, a 40-character message
         // whose action text starts at index 25 is styled from 25 to 40.
         spannableString.setSpan(
                 ForegroundColorSpan(activity.getColor(R.color.action)),
                 errorMessage.indexOf(actionText),
                 errorMessage.length,
                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
         )
         spannableString.setSpan(
                 StyleSpan(Typeface.BOLD),
                 errorMessage.indexOf(actionText),
                 errorMessage.length,
                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
         )

         val notificationsDisabledPreference = Preference(activity).apply {
             widgetLayoutResource = R.layout.error_badge
             setTitle(R.string.notifications_disabled)
             summary = spannableString
             // Both branches open the system app-details screen through onDismissed and differ
             // only in the user type they record. Returning false leaves the click unconsumed.
             onPreferenceClickListener = Preference.OnPreferenceClickListener {
                 when (isDisabledManually) {
                     true -> {
                         presenter.view.onDismissed()
                         presenter.analytics.setUserType("Notifications Turned On Manually")
                     }
                     false -> {
                         presenter.view.onDismissed()
                         presenter.analytics.setUserType("Remove Background Restrictions")
                     }
                 }
                 false
             }
         }
         warningsPreferenceCategory.addPreference(notificationsDisabledPreference)
     }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The loading dialog stays up until one of the presenter callbacks runs, and the screen
        // content is built only in onSkip.
        presenter.view.showLoading()
        presenter.getSelectedAccountInteractor.loadAccount(presenter)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        (activity.applicationContext as AlvorioApplication).apiComponent.createSettingsFragment(TariffDataHolder(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Points the preference manager at the named file, so inflated preferences and the change
        // listener both use it.
        preferenceManager.sharedPreferencesName = getString(R.string.preferences_fileName)
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {

        when (preference.key) {
            "dev_application_timeout" -> {
                // Accepts only a non-empty string of digits. For example, "45" sets 45000 ms and
                // the summary "45s", while "" or "4a" returns false so the edit is rejected and
                // nothing changes.
                if (newValue.toString().isNotEmpty() && TextUtils.isDigitsOnly(newValue.toString())) {
                    timeoutDetector.timeoutMillis = newValue.toString().toInt() * 1000
                    preference.summary = "${timeoutDetector.timeoutSeconds}s"
                    return true
                } else {
                    return false
                }
            }
            else -> return false
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        return when (preference.key) {
            "pref_notification_test" -> {
                settingsAnalytics.setUserProperty("Initiated push notifications test",
                        "Initiated push notifications test from settings"
                )
                // The test push is sent for the account currently selected in application state,
                // and the presenter's listener receives the result through onNext or onCode.
                val accountNumber = mState.selectedAccountNumber
                presenter.notificationTestInteractor.sendPushNotificationTest(accountNumber, NotificationTestListener(presenter))
                true
            }
            "pref_early_release" -> {
                settingsAnalytics.setUserType("Get early releases tapped")

                val preferenceValue = getString(R.string.custom_early_release_url)
                // The default URL is formatted with the application id after every ".debug" is
                // removed, for example "x.y.debug" becomes "x.y". It is used only when the custom
                // URL resource is empty.
                val defaultValue = getString(R.string.default_early_release_url, BuildConfig.APPLICATION_ID.replace(".debug", ""))

                val earlyReleaseUrl = when (preferenceValue.isEmpty()) {
                    true -> defaultValue
                    false -> preferenceValue
                }
                AppUtils.openUrl(activity, earlyReleaseUrl)
                true
            }
            "pref_logout" -> {
                // The cast requires the host to be a MainPreferenceActivity, because its support
                // fragment manager shows the dialog.
                LogoutDialogFragment().show((activity as MainPreferenceActivity).supportFragmentManager, "logout")
                true
            }
            else -> false
        }
    }

    /**
     * Reacts only to the analytics switch and the alerts switch; any other key, or a null key,
     * falls through with no effect.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {

        when (key) {
            "analyticsOptOut" -> {
                // This is passed through when the shared preferences menu item is clicked and we
                // need to notify what the new value is.
                sharedPreferences.getBoolean(key, true).also {
                    // Both branches store the flag, notify listeners and save the state. When
                    // analytics is enabled the event is logged after the update; when it is
                    // disabled the event is logged first, while analytics is still on.
                    if (it) {
                        mState.analyticsEnabled = it
                        mState.notifyAnalyticsEnabled(it)
                        mState.saveState(true)
                        // Ensure that we log the user enabling sharing
                        settingsAnalytics.setUserType("Enable sharing analytics")
                    } else {
                        // Ensure that we log the user disabling sharing
                        settingsAnalytics.setUserType("Disable sharing analytics")
                        mState.analyticsEnabled = it
                        mState.notifyAnalyticsEnabled(it)
                        mState.saveState(true)
                    }
                }
            }
            // The key is compared with a string resource looked up on each call, so the switch is
            // matched by that resource's value.
            getString(R.string.pref_switch_your_mates_alerts_enabled) -> {
                sharedPreferences.getBoolean(key, true).also {
                    // For example, true produces "Enabled promotion alerts". The flag is then
                    // copied into application state and saved.
                    val status = "%s promotion alerts".format(if (it) "Enabled" else "Disabled")
                    settingsAnalytics.setUserType(status)
                    mState.quavaVikAlertsEnabled = it
                    mState.saveState(true)
                }
            }
        }
    }

    @Override
    override fun onStart() {
        super.onStart()
        // Bus registration lasts from onStart to onStop, matching the unregister call there.
        mBus.register(this)

        settingsAnalytics.trackScreen("Settings")

        // Ensure the shared preferences listener is active
        if(preferenceScreen != null) {
            preferenceScreen.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        }
    }

    @Override
    override fun onStop() {
        super.onStop()
        mBus.unregister(this)

        // An unfinished push test is cancelled when the screen stops, so its result is not
        // delivered to a stopped fragment.
        if(!presenter.notificationTestInteractor.subscription.isUnsubscribed) {
            presenter.notificationTestInteractor.subscription.unsubscribe()
        }

        // Ensure the shared preferences listener is removed when not visible
        if(preferenceScreen != null) {
            preferenceScreen.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        }
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The background colour is applied to the root view once it exists, since the preference
        // layout provides none itself.
        view.setBackgroundColor(activity.getColor(R.color.light_regular_background))
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The error is first recorded by the activity's error handler and then passed to its presenter
     * for reporting.
     */
    override fun onServiceError(error: AbstractServiceError) {
        (activity as BaseActivity).errorHandler.recordException(error)
        (activity as BaseActivity).presenter.reportServiceError(error)
    }
}
