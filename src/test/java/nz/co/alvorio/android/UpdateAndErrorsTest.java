/*
 * Robolectric tests that drive the app into the in-app update prompt, the must-upgrade screen, the
 * error screens, crash reporting and device metrics, and then check each outcome on the screens
 * and on the stub server. Play Core's update manager is replaced through a shadow of its factory,
 * so each test and the app share one fake store that the test moves through its steps. A server
 * fault is made either by restarting the stub server on a changed copy of its seed or by stopping
 * it partway through a test.
 */
package nz.co.alvorio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.gson.JsonElement;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import au.com.koganenergy.android.app.R;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.error.ErrorCustomActivity;
import nz.co.alvorio.android.ui.error.ErrorWithActionActivity;
import nz.co.alvorio.android.ui.error.ErrorWithTryAgainActivity;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.login.StartActivity;
import nz.co.alvorio.android.ui.meter.EnterMeterReadingActivity;
import nz.co.alvorio.android.ui.meter.MeterReadingDataEntryFragment;

/** The in-app update prompt, the must-upgrade and error screens, crash reports and device metrics. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpdateAndErrorsTest.PlayStore.class)
public class UpdateAndErrorsTest extends StubServerTest {

    /** The Play Store, which is not here: the app's update manager is Play Core's own fake. */
    @Implements(AppUpdateManagerFactory.class)
    public static class PlayStore {
        /**
         * Shared by the shadow and the tests. Every factory call made while it is set returns this
         * one instance, so the update state the test sets is the state the app reads.
         */
        static FakeAppUpdateManager manager;

        /**
         * Ignores the context and hands back the current fake, so the app never reaches a real
         * store.
         */
        @Implementation
        public static AppUpdateManager create(Context context) {
            return manager;
        }
    }

    @Before
    public void startPlayStore() {
        // A fresh fake for each test. JUnit runs this before the test body starts any activity, so
        // no update state carries over from an earlier test.
        PlayStore.manager = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
    }

    /** Home's balance offers a newer version; updating downloads it and the snackbar's Install installs it. */
    @Test
    public void updatePromptDownloadsAndInstallsTheUpdate() throws Exception {
        FakeAppUpdateManager store = PlayStore.manager;
        // Makes the fake report an update with that version code, which home's balance reads when
        // it asks the manager for update info.
        store.setUpdateAvailable(10600000);
        HomeActivity home = (HomeActivity) LaunchApp.home();
        // alert() stays null until home has its balance fragment and the dialog is added, and the
        // fragment's view comes later still, so the wait covers both steps.
        SupportTest.await(() -> alert(home) != null && alert(home).getView() != null);
        View alert = alert(home).requireView();
        assertTrue(text(alert).contains(home.getString(R.string.app_update_title, home.getString(R.string.brand_name))));

        touch(alert);
        LaunchApp.tap(alert.findViewById(R.id.update));
        // In the fake, tapping Update only shows the confirmation. The three calls below stand in
        // for the user accepting it and for the download running to the end, which the app turns
        // into its "Download ready!" snackbar.
        assertTrue(store.isConfirmationDialogVisible());
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        SupportTest.await(() -> text(home.getWindow().getDecorView()).contains("Download ready!"));
        // The snackbar's action is found by its exact label, because it has no id that the test
        // uses.
        View install = find(home.getWindow().getDecorView(), "Install");
        LaunchApp.tap(install);
        assertTrue(store.isInstallSplashScreenVisible());
    }

    /** An update downloaded in an earlier run is offered for install; Update installs it. */
    @Test
    public void aDownloadedUpdateIsOfferedForInstall() throws Exception {
        FakeAppUpdateManager store = PlayStore.manager;
        store.setUpdateAvailable(10600000);
        // Starting a flexible flow on a throwaway activity lets the fake accept and finish the
        // download before home exists. Home then finds an update that is already downloaded, as
        // after an earlier run.
        store.startUpdateFlowForResult(store.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE,
                Robolectric.buildActivity(Activity.class).setup().get(), 4);
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();

        HomeActivity home = (HomeActivity) LaunchApp.home();
        SupportTest.await(() -> ready(home) != null && ready(home).getView() != null);
        View alert = ready(home).requireView();
        assertTrue(text(alert).contains(home.getString(R.string.app_update_title_install)));
        touch(alert);
        LaunchApp.tap(alert.findViewById(R.id.update));
        assertTrue(store.isInstallSplashScreenVisible());
    }

    /** A finger put down on the alert's sheet, where a swipe to dismiss it starts. */
    static void touch(View alert) {
        // getLeft, getTop, getWidth and getHeight are the sheet's own layout box, so the down
        // event lands at that box's middle point.
        View sheet = alert.findViewById(R.id.swipeTargetContainer);
        long now = android.os.SystemClock.uptimeMillis();
        alert.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN,
                sheet.getLeft() + sheet.getWidth() / 2f, sheet.getTop() + sheet.getHeight() / 2f, 0));
    }

    static Fragment ready(HomeActivity home) {
        // Returns null until home has created its balance fragment. The dialog is looked up by tag
        // among that fragment's child fragments, not the activity's.
        return home.balanceFragment == null ? null : home.balanceFragment.getChildFragmentManager().findFragmentByTag("AppUpdateReadyDialog");
    }

    static Fragment alert(HomeActivity home) {
        return home.balanceFragment == null ? null : home.balanceFragment.getChildFragmentManager().findFragmentByTag("AppUpdateDialog");
    }

    /** When the server no longer supports this version, logging in opens the must-upgrade screen, whose button opens the store. */
    @Test
    public void anUnsupportedVersionMustUpgradeFromTheStore() throws Exception {
        // The seed raises the minimum client version, so the server's answer at login marks this
        // build as unsupported.
        restartWithSeed(seed -> seed.addProperty("minimum_client_version", "9.0"));

        Activity login = LoginTest.submitLogin("demo@example.co.nz", "Password1");
        Intent next = LaunchApp.awaitNextStarted(login);
        assertEquals(ErrorWithActionActivity.class.getName(), next.getComponent().getClassName());
        // Login finishes itself, so back from the upgrade screen does not return to it.
        assertTrue(login.isFinishing());
        Activity upgrade = LaunchApp.open(next);
        assertTrue(SupportTest.text(upgrade).contains(upgrade.getString(R.string.go_to_the_app_store)));

        LaunchApp.tap(upgrade.findViewById(R.id.errorActionButton));
        Intent store = shadowOf(upgrade).getNextStartedActivity();
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=" + upgrade.getPackageName(), store.getDataString());
    }

    /** A customer whose properties are all closed gets the no-properties screen after logging in, and can log out there. */
    @Test
    public void noActivePropertiesShowsTheErrorScreenThatLogsOut() throws Exception {
        // Every property of every account in the seed is closed, so the customer has no active
        // property.
        restartWithSeed(seed -> {
            for (JsonElement account : seed.getAsJsonObject("customer").getAsJsonArray("accounts")) {
                for (JsonElement property : account.getAsJsonObject().getAsJsonArray("properties")) {
                    property.getAsJsonObject().addProperty("status", "closed");
                }
            }
        });
        Activity login = LoginTest.submitLogin("demo@example.co.nz", "Password1");
        // The route after login: the intro starts reset PIN, skipping the PIN starts home, and
        // only home's data load opens the error screen.
        Activity intro = LaunchApp.open(LaunchApp.awaitNextStarted(login));
        Activity resetPin = LaunchApp.open(shadowOf(intro).getNextStartedActivity());
        LaunchApp.tap(resetPin.findViewById(R.id.skip_pin_button));
        Activity home = LaunchApp.open(shadowOf(resetPin).getNextStartedActivity());
        Intent next = LaunchApp.awaitNextStarted(home);
        assertEquals(ErrorCustomActivity.class.getName(), next.getComponent().getClassName());
        // As Android does for the home that the error screen covers: it stops taking data callbacks.
        android.app.Instrumentation instrumentation = new android.app.Instrumentation();
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnStop(home);
        Activity error = LaunchApp.open(next);
        assertTrue(SupportTest.text(error).contains(error.getString(R.string.error_no_properties_blurb)));
        assertFalse(error.findViewById(R.id.btnTryAgain).isShown());

        // Logging out must remove exactly one token from the server. The count is read before the
        // tap so that other tokens held by the server don't matter.
        int tokens = server.tokenCount();
        LaunchApp.tap(error.findViewById(R.id.btnLogout));
        SupportTest.await(() -> server.tokenCount() == tokens - 1);
        Intent restart = LaunchApp.awaitNextStarted(error);
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // Home restarts with the intro flag, as after a fresh install.
        assertTrue(restart.getBooleanExtra("extra_launch_intro", false));
    }

    /** A reading sent while the server is unreachable opens the error screen, whose report goes out by email. */
    @Test
    public void aFailedReadingOffersAnErrorReportByEmail() throws Exception {
        Activity home = LaunchApp.home();
        EnterMeterReadingActivity entry = (EnterMeterReadingActivity) LaunchApp.open(EnterMeterReadingActivity.createIntent(home, 5001));
        SupportTest.await(() -> entry.getSupportFragmentManager().findFragmentById(R.id.fragment) != null);
        MeterReadingDataEntryFragment page = (MeterReadingDataEntryFragment) entry.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The server stops only after the entry fragment has loaded, so only the submitted reading
        // fails.
        server.stop();
        page.dialTumbler.setReading("022190");
        LaunchApp.tap(page.nextButton);
        Intent next = LaunchApp.awaitNextStarted(entry);
        assertEquals(ErrorWithTryAgainActivity.class.getName(), next.getComponent().getClassName());

        Activity error = LaunchApp.open(next);
        assertTrue(SupportTest.text(error).contains(error.getString(R.string.error_something_wrong)));
        assertTrue(SupportTest.text(error.findViewById(R.id.problemOccurred_sendErrorReport)).length() > 0);
        LaunchApp.tap(error.findViewById(R.id.problemOccurred_sendErrorReport));
        // The tap starts a chooser, and the mail intent is carried inside it as EXTRA_INTENT.
        Intent mail = shadowOf(error).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // In the mailto data, the scheme-specific part is the address followed by the query, so
        // the subject is checked by prefix.
        assertTrue(mail.getData().getSchemeSpecificPart().startsWith("crash@example.com?subject="));
        // The body is percent-encoded in the data string, so it is decoded before the account
        // number is searched for.
        assertTrue(Uri.decode(mail.getDataString()).contains("Account number: 100234567"));
    }

    /**
     * With the server unreachable, refreshing home opens the try-again screen (no error report to
     * send) and the failure is reported to both crash reporters under the customer's tracking id.
     */
    @Test
    public void anUnreachableServerShowsTryAgainAndIsReported() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        // Clears the activities that home has already started, so awaitNextStarted can only return
        // the one caused by the refresh.
        shadowOf(home).clearNextStartedActivities();
        server.stop();
        SupportTest.menu(home, R.id.action_refresh);
        Intent next = LaunchApp.awaitNextStarted(home);
        assertEquals(ErrorWithTryAgainActivity.class.getName(), next.getComponent().getClassName());
        // Each reporter logs under its own tag. Both must carry the tracking id of the seeded
        // customer.
        for (String reporter : new String[] {"Raygun", "Crashlytics"}) {
            assertTrue(reporter, ShadowLog.getLogsForTag(reporter).stream()
                    .anyMatch(log -> log.msg.contains("user=0b6f6a3e-5a52-4c1e-9a57-2d4f1a9e7c11")));
        }

        Activity error = LaunchApp.open(next);
        assertTrue(SupportTest.text(error).contains(error.getString(R.string.error_request_timed_out)));
        assertEquals(View.GONE, error.findViewById(R.id.problemOccurred_sendErrorReport).getVisibility());
        // The maintenance page is also sent as an analytics event, which SettingsTest's log
        // records.
        assertTrue(SettingsTest.analyticsLog(), SettingsTest.analyticsLog().contains("event Maintenance_page__ "));
        LaunchApp.tap(error.findViewById(R.id.problemOccurred_tryAgain));
        assertTrue(error.isFinishing());
        // Try again finishes the screen with RESULT_OK, which tells the caller to retry.
        assertEquals(Activity.RESULT_OK, shadowOf(error).getResultCode());
    }

    /** Device metrics reach the server after logging in, and again on the next start without a PIN. */
    @Test
    public void deviceMetricsAreSentAfterLoginAndOnTheNextStart() throws Exception {
        AlvorioApplication application = (AlvorioApplication) LaunchApp.home().getApplication();
        SupportTest.await(() -> metrics() == 1);
        application.userState.demoMode = false; // as a new process finds it
        LaunchApp.open(new Intent(application, StartActivity.class));
        SupportTest.await(() -> metrics() == 2);
    }

    /**
     * Counts every metrics entry the server has kept since it started, not just the last one. That
     * is why the count reads 1 after login and 2 after the next start.
     */
    private int metrics() {
        int count = 0;
        for (JsonElement e : server.inbox()) {
            count += "mobile_metrics".equals(e.getAsJsonObject().get("kind").getAsString()) ? 1 : 0;
        }
        return count;
    }

    /**
     * Gathers the view's visible text with the same collector that SupportTest.text uses.
     */
    static String text(View view) {
        StringBuilder text = new StringBuilder();
        LaunchApp.collectText(view, text);
        return text.toString();
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the label exactly.
     * contentEquals compares characters, so spans on the text don't matter, and a label that
     * appears only inside a longer text is not matched.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
