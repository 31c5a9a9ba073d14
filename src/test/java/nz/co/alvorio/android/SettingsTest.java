/*
 * Robolectric tests that drive the app's settings screens end to end against the server object
 * that StubServerTest provides, and check what the UI shows, what the app state holds and what the
 * server received or kept. Shared helpers log in and open settings from the drawer, then find and
 * tap preference rows. Some rows live in platform preference ListViews and others in androidx
 * RecyclerViews. The await helper repeatedly drains the main looper so that background calls can
 * post their results. Many helpers read the next started intent from a screen's shadow, which
 * consumes it, so each one must follow the tap that started that screen. newProcess resets the
 * process lifecycle singleton and reruns the application's startup, which the timeout and shortcut
 * tests need.
 */
package nz.co.alvorio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.ListView;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import android.preference.SwitchPreference;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;
import app.analytics.AppUtilsKt;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.hardware.fingerprint.FingerprintManager;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;
import app.settings.NotificationSettingsFragment;
import nz.co.alvorio.android.ui.login.EnterPinActivity;
import nz.co.alvorio.android.ui.walkthrough.WalkthroughActivity;
import nz.co.alvorio.android.ui.settings.AccountPreferencesActivity;
import nz.co.alvorio.android.ui.settings.AccountPreferencesFragment;
import nz.co.alvorio.android.ui.settings.NotificationsPreferenceActivity;
import nz.co.alvorio.android.ui.settings.mydevices.MyDevicesActivity;
import nz.co.alvorio.android.services.dto.Device;
import app.core.state.ApplicationState;
import app.settings.SecurityPreferenceFragment;
import nz.co.alvorio.android.ui.settings.SecurityPreferenceActivity;
import nz.co.alvorio.android.ui.settings.changepin.ChangePinActivity;
import nz.co.alvorio.android.ui.settings.changepin.ChangePinFragment;
import nz.co.alvorio.android.ui.widget.PinContainer;
import org.robolectric.shadows.ShadowActivity;
import app.settings.SettingsFragment;
import au.com.koganenergy.android.app.R;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.login.StartActivity;

import nz.co.alvorio.android.ui.BaseActivityWithMenu;
import nz.co.alvorio.android.ui.settings.MainPreferenceActivity;
import nz.co.alvorio.android.ui.home.HomeActivity;

/**
 * Every test starts from the login that LaunchApp.home performs, and reads the server's tokens,
 * inbox and accounts through the inherited server field.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends StubServerTest {
    /** Logs in, taps the drawer's settings entry and opens the screen it starts. */
    static Activity openSettings() throws Exception {
        // The drawer helper returns the intent that the menu entry started, and does not launch
        // it. Checking the target class first makes a test fail here, with a clear reason, if the
        // entry starts a different screen.
        Intent intent = SupportTest.drawer(LaunchApp.home(), R.id.mainMenu_settingsButton);
        assertEquals(MainPreferenceActivity.class.getName(), intent.getComponent().getClassName());
        return LaunchApp.open(intent);
    }

    static SettingsFragment fragment(Activity settings) {
        // The settings fragment is a platform fragment, so it is looked up through
        // getFragmentManager and not the support manager. If no fragment has that tag the result
        // is null, and the callers' next call on it fails.
        return (SettingsFragment) settings.getFragmentManager().findFragmentByTag(MainPreferenceActivity.TAG);
    }

    /** Taps the preference's row in the screen's list. */
    static void tap(PreferenceFragment fragment, String key) {
        // Platform preference fragments show their rows in the ListView with the system list id,
        // so the key is resolved to its Preference and the row is then searched for by that
        // object.
        tap((ListView) fragment.getView().findViewById(android.R.id.list), fragment.findPreference(key));
    }

    /** Taps the row that shows the preference in the list. */
    static void tap(ListView list, Preference preference) {
        // The comparison is by identity against the adapter's items, which include category rows,
        // and the first matching position is tapped.
        for (int position = 0; position < list.getCount(); position++) {
            if (list.getItemAtPosition(position) == preference) {
                SupportTest.tapRow(list, position);
                return;
            }
        }
        throw new AssertionError("no row for " + preference.getKey());
    }

    /** Taps the row of the preference (androidx) in the fragment's list. */
    static void tap(PreferenceFragmentCompat fragment, androidx.preference.Preference preference) {
        RecyclerView list = fragment.getListView();
        // The androidx preference adapter can give a preference's position itself. After scrolling
        // there, the looper is drained so that the RecyclerView lays out the row;
        // findViewHolderForAdapterPosition only returns holders for rows that are laid out.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(preference);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
        LaunchApp.tap(row);
    }

    /** Lets background calls finish and post back, until the condition holds (at most ten seconds). */
    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // There are at most 200 rounds of draining the looper and then sleeping 50 ms, which is
        // about ten seconds. The loop never fails on its own: if the condition still does not
        // hold, the caller's following assertion reports it.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last drain runs any callback posted during the final sleep, so that UI changes
        // belonging to a condition that has just become true are applied before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsTogglesAnalyticsAndPromotionAlerts() throws Exception {
        Activity settings = openSettings();
        SettingsFragment fragment = fragment(settings);
        StringBuilder text = new StringBuilder();
        LaunchApp.collectText(settings.getWindow().getDecorView(), text);
        // The screen's collected text must include the devices entry, which shows that the
        // settings list has been built.
        assertTrue(text.toString(), text.toString().contains("My devices"));
        // The application's shared user state is read directly, so the test can see the switches
        // take effect without going back through the UI.
        ApplicationState state = ((AlvorioApplication) settings.getApplication()).userState;

        // Sharing starts on: turning it off is the last event the analytics service logs.
        assertTrue(((SwitchPreference) fragment.findPreference("analyticsOptOut")).isChecked());
        tap(fragment, "analyticsOptOut");
        assertFalse(state.analyticsEnabled);
        // analyticsLog reads the log afresh on each call, so the assertion message shows the log
        // as it was when checked.
        assertTrue(analyticsLog(), analyticsLog().contains("Settings__Disable_sharing_analytics"));
        // The alerts switch's key comes from a string resource, not a literal, so the same key is
        // used for both the lookup and the tap.
        String promo = settings.getString(R.string.pref_switch_your_mates_alerts_enabled);
        boolean alerts = ((SwitchPreference) fragment.findPreference(promo)).isChecked();
        tap(fragment, promo);
        // The starting value of the switch is read rather than assumed, so the check holds
        // whichever way the switch started: one tap must leave the state at its opposite.
        assertEquals(!alerts, state.quavaVikAlertsEnabled);
        // Sharing is already off at this point, so toggling the alerts must add no log entry that
        // mentions promotion.
        assertFalse(analyticsLog(), analyticsLog().contains("promotion"));
    }

    static String analyticsLog() {
        // This is the string form of every log item recorded for the analytics tag, so the
        // callers' substring checks match event names anywhere in it.
        return org.robolectric.shadows.ShadowLog.getLogsForTag("FirebaseAnalytics").toString();
    }

    @Test
    public void sendTestPushOnceAMinute() throws Exception {
        Activity settings = openSettings();
        tap(fragment(settings), "pref_notification_test");
        // The test push is sent off the main thread, and its toast appears only after the reply
        // has been posted back.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(settings.getString(R.string.push_notification_test_success), ShadowToast.getTextOfLatestToast());
        // The request that the server received last must be the test push, identified by its
        // "kind" field.
        assertEquals("test_push_notification", server.inbox().get(server.inbox().size() - 1).getAsJsonObject().get("kind").getAsString());

        // The server takes one test a minute: a second tap shows its message.
        tap(fragment(settings), "pref_notification_test");
        // The first toast still counts, so the second request's reply is the point where more than
        // one toast has been shown.
        await(() -> ShadowToast.shownToastCount() > 1);
        assertEquals("Wait a minute before sending another test notification", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutRevokesTheTokenAndRestarts() throws Exception {
        Activity settings = openSettings();
        AlvorioApplication application = (AlvorioApplication) settings.getApplication();
        // Four tokens exist before the logout; the logout must bring this down to three, which is
        // this device's token being revoked.
        assertEquals(4, server.tokenCount());
        android.content.SharedPreferences preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(application);
        // A stored PIN hash is planted here so that the test can prove the logout clears it.
        preferences.edit().putString("pinHash", "a stored PIN").commit();
        tap(fragment(settings), "pref_logout");
        // Logging out first asks for confirmation; only the dialog's positive button goes on with
        // it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        LaunchApp.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The restart is started after background work finishes, so the test waits for the next
        // started intent instead of reading it at once.
        Intent start = LaunchApp.awaitNextStarted(settings);
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(3, server.tokenCount());
        // The user's token is gone from the in-memory state as well as from the server.
        assertNull(application.userState.ot);
        assertNull(preferences.getString("pinHash", null));
    }

    /** From settings, opens the security screen its entry starts. */
    static Activity openSecurity() throws Exception {
        Activity settings = openSettings();
        tap(fragment(settings), "pref_security");
        // getNextStartedActivity removes the intent from the queue of started intents, so this
        // read must follow the tap and come before any other read.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(SecurityPreferenceActivity.class.getName(), intent.getComponent().getClassName());
        return LaunchApp.open(intent);
    }

    static SecurityPreferenceFragment securityFragment(Activity security) {
        // Unlike the main settings screen, the security fragment is looked up by a literal tag.
        return (SecurityPreferenceFragment) security.getFragmentManager().findFragmentByTag("fragment_security_pref");
    }

    /** Opens the PIN screen the security screen asked for, types each PIN in turn and returns its result to it. */
    static ChangePinActivity enterPins(Activity security, String... pins) throws Exception {
        // This takes the request that the last tap started for a result. It must be called once
        // for each tap that opens the PIN screen.
        ShadowActivity.IntentForResult request = shadowOf(security).getNextStartedActivityForResult();
        assertEquals(ChangePinActivity.class.getName(), request.intent.getComponent().getClassName());
        ChangePinActivity changePin = (ChangePinActivity) LaunchApp.open(request.intent);
        // Each PIN is typed into whichever page is current. That page is captured before typing,
        // so the wait can tell when it has been replaced by the next page or the screen has
        // closed.
        for (String pin : pins) {
            ChangePinFragment page = (ChangePinFragment) changePin.getSupportFragmentManager().findFragmentById(R.id.pin_fragment_container);
            ((PinContainer) page.getView().findViewById(R.id.fragmentChangePin_pinContainer)).pinInput.setText(pin);
            // The PIN is checked off the main thread; wait for the next page or the end.
            await(() -> changePin.isFinishing()
                    || page != changePin.getSupportFragmentManager().findFragmentById(R.id.pin_fragment_container));
        }
        // The last PIN in the list must complete the flow, so if fewer PINs are given than the
        // flow needs, the test fails here.
        assertTrue(changePin.isFinishing());
        // Robolectric does not pass a finished screen's result back by itself. This delivers the
        // PIN screen's result code, with no data, to the security screen, and the drain lets that
        // screen update its switches.
        shadowOf(security).receiveResult(request.intent, shadowOf(changePin).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return changePin;
    }

    /** A confirmation unlike the new PIN: the mismatch alert's OK goes back to the new PIN's page, and nothing is saved. */
    @Test
    public void mismatchedConfirmationGoesBackToTheNewPin() throws Exception {
        Activity security = openSecurity();
        tap(securityFragment(security), "pref_use_pin");
        // The request is opened by hand instead of through enterPins, because this flow must not
        // finish and enterPins asserts that it does.
        ChangePinActivity changePin = (ChangePinActivity) LaunchApp.open(shadowOf(security).getNextStartedActivityForResult().intent);
        androidx.fragment.app.FragmentManager pages = changePin.getSupportFragmentManager();
        ChangePinFragment newPin = (ChangePinFragment) pages.findFragmentById(R.id.pin_fragment_container);
        ((PinContainer) newPin.getView().findViewById(R.id.fragmentChangePin_pinContainer)).pinInput.setText("1357");
        // The first PIN is accepted off the main thread, and the confirmation page replaces the
        // first page once that has happened.
        await(() -> pages.findFragmentById(R.id.pin_fragment_container) != newPin);
        ChangePinFragment confirm = (ChangePinFragment) pages.findFragmentById(R.id.pin_fragment_container);
        ((PinContainer) confirm.getView().findViewById(R.id.fragmentChangePin_pinContainer)).pinInput.setText("2468");
        // The mismatch alert needs only a drain here, not a wait, because the test expects it to
        // appear without a background call.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is compared with the resource's text, whose name is used as it stands.
        assertEquals(changePin.getString(R.string.pin_entry_missmatch), shadowOf(alert).getMessage().toString());
        LaunchApp.tap(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame shows that the earlier new PIN page is shown again, the same instance rather
        // than a new one.
        assertSame(newPin, pages.findFragmentById(R.id.pin_fragment_container));
        assertFalse(changePin.isFinishing());
        // No PIN was stored, so the shared state still reports that no PIN is in use.
        assertFalse(((AlvorioApplication) changePin.getApplication()).userState.usesPin);
    }

    @Test
    public void turnPinOnChangeItAndTurnItOff() throws Exception {
        Activity security = openSecurity();
        ApplicationState state = ((AlvorioApplication) security.getApplication()).userState;
        SecurityPreferenceFragment fragment = securityFragment(security);
        // With no PIN, the use PIN switch is off and changing the PIN is disabled.
        assertFalse(fragment.usePinPreference.isChecked());
        assertFalse(fragment.changePinPreference.isEnabled());

        tap(fragment, "pref_use_pin");
        // Turning the PIN on asks for a new PIN and a confirmation, which are two pages.
        enterPins(security, "1357", "1357");
        assertTrue(state.usesPin);
        assertTrue(fragment.usePinPreference.isChecked());
        assertTrue(fragment.changePinPreference.isEnabled());

        tap(fragment, "pref_change_pin");
        // Changing the PIN takes the current PIN, then the new one, then its confirmation, which
        // are three pages.
        ChangePinActivity changePin = enterPins(security, "1357", "2468", "2468");
        // The stored hash is checked against the new PIN through the finished screen's presenter
        // store. This shows the second PIN replaced the first.
        assertTrue(AppUtilsKt.verifyPassword("2468", changePin.presenter.pinStore2.getPinHash()));

        tap(fragment, "pref_use_pin");
        // Switching the PIN off first shows a dialog; choosing its negative button goes on to a
        // PIN prompt, which the next step answers.
        LaunchApp.tap(SupportTest.dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the current PIN is needed to turn the PIN off.
        enterPins(security, "2468");
        assertFalse(state.usesPin);
        assertFalse(fragment.usePinPreference.isChecked());
    }

    @Test
    public void myDevicesRemovesOneThenAllOthers() throws Exception {
        Activity settings = openSettings();
        tap(fragment(settings), "pref_my_devices");
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(MyDevicesActivity.class.getName(), intent.getComponent().getClassName());
        MyDevicesActivity devices = (MyDevicesActivity) LaunchApp.open(intent);
        // The server lists four devices for this user, and they load off the main thread.
        await(() -> devices.devices.size() == 4);
        RecyclerView list = devices.findViewById(R.id.devicesList);
        StringBuilder text = new StringBuilder();
        LaunchApp.collectText(list, text);
        assertTrue(text.toString(), text.toString().contains("Galaxy S9"));
        // (?s) lets .* match across the newline-separated row texts. The device's name, its
        // registration date made of digits and slashes, and a relative last used time must appear
        // on consecutive lines.
        assertTrue(text.toString(), text.toString().matches("(?s).*\nPixel 7\nRegistered on: [0-9/]+\nLast used: (A day ago|\\d+ hours ago)\n.*"));

        // The rows are sorted; remove the first one that is not this device.
        int row = devices.devices.get(0).getCurrentDevice() ? 1 : 0;
        String removed = devices.devices.get(row).getDeviceType();
        // Removing asks for confirmation before the server is called, so the positive button is
        // tapped next.
        LaunchApp.tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.removeButton));
        LaunchApp.tap(SupportTest.dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> devices.devices.size() == 3);
        // The server holds one token fewer after the removal, four down to three.
        assertEquals(3, server.tokenCount());
        for (Device device : devices.devices) {
            assertNotEquals(removed, device.getDeviceType());
        }

        // With three devices in rows 0 to 2, position 3 is the footer row that holds the remove
        // all button. It is scrolled into view so that its holder exists.
        list.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        LaunchApp.tap(list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.removeAllButton));
        LaunchApp.tap(SupportTest.dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Removing all others leaves only the current device, both in the list and as the server's
        // single token.
        await(() -> devices.devices.size() == 1);
        assertTrue(devices.devices.get(0).getCurrentDevice());
        assertEquals(1, server.tokenCount());
    }

    @Test
    public void fingerprintSwitchIsStoredForUnlock() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // By default Robolectric reports no fingerprint feature. Turning on the feature, the
        // hardware and one enrolled print lets the security screen offer the fingerprint switch.
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(application.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        Activity security = openSecurity();
        ((SecurityPreferenceActivity) security).pinManager.usesPin = true;
        SecurityPreferenceFragment fragment = securityFragment(security);
        fragment.applyPinState(true);

        String key = security.getString(R.string.pref_nexus_imprint);
        assertFalse(fragment.fingerprintPreference.isChecked());
        tap(fragment, key);
        assertTrue(fragment.fingerprintPreference.isChecked());
        // The PIN screen reads the choice from the app's preferences.
        SharedPreferences preferences = ((SecurityPreferenceActivity) security).sharedPreferences;
        // Both the switch's own key and the separate opted key must be true in the activity's
        // shared preferences.
        assertTrue(preferences.getBoolean(key, false));
        assertTrue(preferences.getBoolean(security.getString(R.string.pref_opted_imprint), false));
    }

    /** With the app's notifications off, settings opens on a warning whose action reads in colour; with its background work restricted, on the background one (and not when merely exempt from battery optimisation). */
    @Test
    public void settingsWarnAboutNotificationsThatMayNotArrive() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The notification manager shadow reports the app's notifications as disabled before
        // settings opens.
        shadowOf((android.app.NotificationManager) application.getSystemService(Application.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Activity settings = openSettings();
        await(() -> ShopTest.text(settings).contains("Turn notifications on"));
        // The warning must come first on the screen, with its manual cause and then its action.
        assertTrue(ShopTest.text(settings), ShopTest.text(settings).startsWith("App\nImportant\nNotifications disabled\nNotifications disabled manually. Turn notifications on\n"));

        // Exempting the app from battery optimisation must not change the warning's cause.
        shadowOf((android.os.PowerManager) application.getSystemService(Application.POWER_SERVICE)).setIgnoringBatteryOptimizations(application.getPackageName(), true);
        // Reopening from the same intent makes the screen check the system state again.
        Activity exempt = LaunchApp.open(settings.getIntent());
        await(() -> ShopTest.text(exempt).contains("Turn notifications on"));
        assertTrue(ShopTest.text(exempt), ShopTest.text(exempt).contains("Notifications disabled manually."));

        // A restriction on background work takes precedence over the manual cause, even though
        // notifications are still off.
        shadowOf((android.app.ActivityManager) application.getSystemService(Application.ACTIVITY_SERVICE)).setBackgroundRestricted(true);
        Activity again = LaunchApp.open(settings.getIntent());
        await(() -> ShopTest.text(again).contains("Turn notifications on"));
        assertTrue(ShopTest.text(again), ShopTest.text(again).startsWith("App\nImportant\nNotifications disabled\nBackground restrictions enabled. Turn notifications on\n"));
    }

    /** Settings' account list shows each account's number whole. */
    @Test
    public void accountListShowsTheWholeAccountNumbers() throws Exception {
        Activity settings = openSettings();
        tap(fragment(settings), "pref_account_settings");
        Activity accounts = LaunchApp.open(shadowOf(settings).getNextStartedActivity());
        android.widget.ListView list = accounts.findViewById(android.R.id.list);
        // getChildCount counts only the rows that have been laid out, and the final check expects
        // four of them.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView title = list.getChildAt(i).findViewById(android.R.id.title);
            // The account number must be nine digits, and a first line with no ellipsised
            // characters shows the title is not cut short.
            assertTrue(title.getText().toString(), title.getText().toString().matches("Account number: \\d{9}"));
            assertEquals(title.getText().toString(), 0, title.getLayout().getEllipsisCount(0));
        }
        assertEquals(4, list.getChildCount());
    }

    /** From settings' account list, the preferences of the account at the given position. */
    static AccountPreferencesFragment accountPreferences(int position) throws Exception {
        Activity settings = openSettings();
        tap(fragment(settings), "pref_account_settings");
        Activity accounts = LaunchApp.open(shadowOf(settings).getNextStartedActivity());
        // The account selector is a platform preference fragment in the content container, and
        // position indexes its screen's top-level preferences.
        PreferenceFragment selector = (PreferenceFragment) accounts.getFragmentManager().findFragmentById(R.id.content);
        tap((ListView) selector.getView().findViewById(android.R.id.list), selector.getPreferenceScreen().getPreference(position));
        Intent intent = shadowOf(accounts).getNextStartedActivity();
        assertEquals(AccountPreferencesActivity.class.getName(), intent.getComponent().getClassName());
        AccountPreferencesActivity account = (AccountPreferencesActivity) LaunchApp.open(intent);
        // The account's own screen uses the support fragment manager, unlike the selector.
        return (AccountPreferencesFragment) account.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** An account with no way to pay now links its payment method preference to adding one on the web. */
    @Test
    public void accountWithoutPaymentMethodsLinksToAddingOne() throws Exception {
        // The account at position 2 is the one with no payment method on the server.
        AccountPreferencesFragment preferences = accountPreferences(2);
        // The click listener is set only after the account has loaded, so tapping earlier would do
        // nothing.
        await(() -> preferences.preferredPaymentMethodPref.getOnPreferenceClickListener() != null);
        tap(preferences, preferences.preferredPaymentMethodPref);
        Intent web = shadowOf(preferences.requireActivity()).getNextStartedActivity();
        assertEquals(nz.co.alvorio.android.ui.widget.webauth.WebAuthActivity.class.getName(), web.getComponent().getClassName());
        // The web screen is sent to the payment preferences path, with whatever follows the
        // prefix.
        assertTrue(web.getStringExtra("REDIRECT_URL"), web.getStringExtra("REDIRECT_URL").startsWith("/payment-preferences/"));
    }

    @Test
    public void accountNotificationSettingsAreSentWhenLeft() throws Exception {
        AccountPreferencesFragment preferences = accountPreferences(0);
        AccountPreferencesActivity account = (AccountPreferencesActivity) preferences.requireActivity();
        // The events entry gets its intent once the account has loaded.
        await(() -> preferences.notificationEventsPref.getIntent() != null);
        tap(preferences, preferences.notificationEventsPref);
        Intent notifications = shadowOf(account).getNextStartedActivity();
        assertEquals(NotificationsPreferenceActivity.class.getName(), notifications.getComponent().getClassName());

        // The screen is built with a controller so that the test can pause and stop it itself;
        // stopping is what sends the settings.
        ActivityController<NotificationsPreferenceActivity> screen = Robolectric.buildActivity(NotificationsPreferenceActivity.class, notifications).setup();
        NotificationSettingsFragment fragment = (NotificationSettingsFragment) screen.get().getFragmentManager().findFragmentById(R.id.content);
        await(() -> fragment.findPreference("pref_low_power_alert_push") != null);
        // The push value is read before the tap, so the later checks can be made against its
        // opposite.
        boolean push = ((SwitchPreference) fragment.findPreference("pref_low_power_alert_push")).isChecked();
        // The section's row shows what it sends; tapped, it opens the section's own rows.
        android.preference.PreferenceScreen lowPower = (android.preference.PreferenceScreen) fragment.findPreference("pref_low_power_alert");
        // Tapping a nested preference screen shows its rows in a dialog, and that dialog's list is
        // searched next.
        tap(fragment, "pref_low_power_alert");
        tap((ListView) lowPower.getDialog().findViewById(android.R.id.list), fragment.findPreference("pref_low_power_alert_push"));
        String summary = lowPower.getSummary().toString();
        // After the toggle, push is the opposite of its old value, and the summary must start with
        // the push label exactly when push is now on.
        assertNotEquals(push, summary.startsWith(screen.get().getString(R.string.push_notifications)));
        lowPower.getDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the dialog is closed, the parent list must show the same updated summary.
        assertTrue(summary, SupportTest.text(screen.get()).contains(summary));
        // The change leaves the device only when the screen stops, so the wait below polls the
        // server's stored account.
        screen.pause().stop();
        // Leaving sends them; the server holds the change once that request lands.
        await(() -> server.account("100234567").getAsJsonObject("notification_settings").getAsJsonArray("advanced").get(0).getAsJsonObject().get("push_enabled").getAsBoolean() != push);

        // Opened again, the screen shows what the server now holds.
        NotificationsPreferenceActivity again = (NotificationsPreferenceActivity) LaunchApp.open(notifications);
        // The reopened screen loads the settings again from the server, so this checks what was
        // stored, not what was kept in memory.
        NotificationSettingsFragment reloaded = (NotificationSettingsFragment) again.getFragmentManager().findFragmentById(R.id.content);
        await(() -> reloaded.findPreference("pref_low_power_alert_push") != null);
        assertEquals(!push, ((SwitchPreference) reloaded.findPreference("pref_low_power_alert_push")).isChecked());
    }

    @Test
    public void lockFromTheDrawerAsksForThePin() throws Exception {
        // The drawer offers the lock to a user with a PIN.
        BaseActivityWithMenu home = (BaseActivityWithMenu) LaunchApp.open(shadowOf(LoginTest.logInAndChoosePin("1357")).getNextStartedActivity());
        // The user closes the walkthrough that a shopper's first home opens once the account has loaded.
        assertEquals(WalkthroughActivity.class.getName(), LaunchApp.awaitNextStarted(home).getComponent().getClassName());
        Intent intent = SupportTest.drawer(home, R.id.mainMenu_lock);
        assertEquals(EnterPinActivity.class.getName(), intent.getComponent().getClassName());
        // The lock is set when the drawer entry is tapped, before the PIN screen opens.
        assertTrue(home.timeoutDetector2.locked);
        // The PIN screen stays open instead of finishing at once, which means it is really asking
        // for the PIN.
        assertFalse(LaunchApp.open(intent).isFinishing());
    }

    /**
     * Starts the app again as a new process: Android installs the manifest's content providers
     * (Robolectric doesn't; the one that starts the process lifecycle is installed here), then the
     * application starts.
     */
    static void newProcess() {
        // These counter and flag names are private fields of the androidx ProcessLifecycleOwner,
        // set by reflection.
        AlvorioApplication application = (AlvorioApplication) RuntimeEnvironment.getApplication();
        // The process lifecycle is a singleton, which here outlives a test (Robolectric keeps the
        // class loader): a new process counts its started and resumed screens from none.
        Object process = androidx.lifecycle.ProcessLifecycleOwner.get();
        org.robolectric.util.ReflectionHelpers.setField(process, "mStartedCounter", 0);
        org.robolectric.util.ReflectionHelpers.setField(process, "mResumedCounter", 0);
        // Marking pause and stop as already sent puts the singleton in its stopped state, so the
        // next started screen dispatches a fresh start event for the process.
        org.robolectric.util.ReflectionHelpers.setField(process, "mPauseSent", true);
        org.robolectric.util.ReflectionHelpers.setField(process, "mStopSent", true);
        // The provider's authority is the package name with the lifecycle-process suffix, and its
        // class name is read from the manifest entry that resolves.
        ProviderInfo lifecycle = application.getPackageManager().resolveContentProvider(application.getPackageName() + ".lifecycle-process", 0);
        try {
            Robolectric.buildContentProvider(Class.forName(lifecycle.name).asSubclass(ContentProvider.class)).create(lifecycle);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // The application starts only after the provider is installed, which is the order a new
        // process follows.
        application.onCreate();
    }

    /**
     * Back within the timeout (five minutes), the app is as it was; back later, it asks for the
     * PIN. The unlocked start is a new process.
     */
    @Test
    public void leftLongerThanTheTimeoutTheAppAsksForThePin() throws Exception {
        // The PIN screen comes up in a new process, so the process lifecycle sees the coming and
        // going of the screens below.
        EnterPinActivity enterPin = LoginTest.pinScreenOnTheNextStart(SettingsTest::newProcess);
        enterPin.pinContainer.pinInput.setText("1357");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, LaunchApp.awaitNextStarted(enterPin)).setup();
        android.app.Instrumentation instrumentation = new android.app.Instrumentation();
        // The PIN screen is paused and stopped by hand, so that home alone counts as a started
        // screen and stopping home stops the process.
        instrumentation.callActivityOnPause(enterPin);
        instrumentation.callActivityOnStop(enterPin);

        home.pause().stop();
        // Four minutes pass on the main looper's clock, which is within the five minute timeout,
        // so the app must come back unlocked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        home.restart().resume();
        assertFalse(home.get().timeoutDetector.locked);
        assertFalse(home.get().isFinishing());

        home.pause().stop();
        // Six minutes pass, which is past the timeout, so resuming home must close it and start
        // the PIN screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        home.restart().resume();
        assertTrue(home.get().isFinishing());
        Intent pin = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(EnterPinActivity.class.getName(), pin.getComponent().getClassName());
        // Only the PIN screen that follows the timeout tells of it.
        assertEquals(android.view.View.GONE, enterPin.findViewById(R.id.inactivity_notice).getVisibility());
        HomeTest.assertSeen(LaunchApp.open(pin).findViewById(R.id.inactivity_notice));
    }

    /** Back after the timeout, a user who chose no PIN is taken home, not asked for a PIN. */
    @Test
    public void leftLongerThanTheTimeoutWithoutAPinGoesHome() throws Exception {
        LaunchApp.home();
        newProcess();
        // StartActivity must send a user without a PIN straight to home.
        Activity start = LaunchApp.open(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        home.restart().resume();
        // After the timeout, the restarted home starts home again and nothing else, so no PIN
        // screen is queued.
        assertEquals(HomeActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    /**
     * A PIN user who opens the launcher shortcut's referral screen in a new process is asked for
     * the PIN first, then taken back to the referral screen.
     */
    @Test
    public void referralShortcutInANewProcessAsksForThePin() throws Exception {
        // The home intent is consumed; the test needs only the stored PIN from this login.
        shadowOf(LoginTest.logInAndChoosePin("1357")).getNextStartedActivity(); // home, after choosing
        newProcess();
        android.content.Context application = RuntimeEnvironment.getApplication();
        // The shortcut's extra and view action mark this as a launch from the launcher shortcut.
        Intent shortcut = nz.co.alvorio.android.ui.quavavik.QuavaVikActivity.newIntent(application)
                .putExtra("extra_source_from_shortcut", true).setAction(Intent.ACTION_VIEW);
        Activity referral = LaunchApp.open(shortcut);
        // The referral screen closes at once and starts the PIN screen in its place.
        assertTrue(referral.isFinishing());
        EnterPinActivity enterPin = (EnterPinActivity) LaunchApp.open(shadowOf(referral).getNextStartedActivity());
        enterPin.pinContainer.pinInput.setText("1357");
        // After the correct PIN, the referral screen is started again, instead of home.
        assertEquals(nz.co.alvorio.android.ui.quavavik.QuavaVikActivity.class.getName(),
                LaunchApp.awaitNextStarted(enterPin).getComponent().getClassName());
    }

    /** Settings' loading dialog closes once the account has loaded. */
    @Test
    public void settingsLoadingDialogClosesOnceLoaded() throws Exception {
        Activity settings = openSettings();
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) settings).getSupportFragmentManager();
        // The loading dialog is a support fragment tagged by its class name.
        String loading = nz.co.alvorio.android.ui.loading.LoadingDialog.class.getName();
        // Both must hold together: the logout row exists, which shows the account has loaded, and
        // the dialog is gone.
        await(() -> fragment(settings).findPreference("pref_logout") != null && fragments.findFragmentByTag(loading) == null);
        assertNotNull(fragment(settings).findPreference("pref_logout"));
        assertNull(fragments.findFragmentByTag(loading));
    }

    /** Coming back to my devices lists each device once. */
    @Test
    public void myDevicesListsEachDeviceOnceOnReturn() throws Exception {
        Activity settings = openSettings();
        tap(fragment(settings), "pref_my_devices");
        // A controller is used so that the test can stop and restart the same screen instance.
        ActivityController<MyDevicesActivity> screen = Robolectric.buildActivity(MyDevicesActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        MyDevicesActivity devices = screen.get();
        await(() -> devices.devices.size() == 4);
        screen.pause().stop();
        screen.restart().resume();
        // Once the reload's subscription has ended, any second fetch has been applied, so the
        // count below is final.
        await(() -> devices.myDevicesPresenter.devicesInteractor.subscription.isUnsubscribed());
        assertEquals(4, devices.devices.size());
        // The four devices and the footer that removes all others.
        assertEquals(5, ((RecyclerView) devices.findViewById(R.id.devicesList)).getAdapter().getItemCount());
    }
}
