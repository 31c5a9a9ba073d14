package nz.co.alvorio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushMessage;

import au.com.koganenergy.android.app.R;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.core.Environment;
import nz.co.alvorio.android.ui.TooltipFragment;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.loading.LoadNotificationActivity;
import nz.co.alvorio.android.ui.login.EnterPinActivity;
import nz.co.alvorio.android.ui.login.StartActivity;
import nz.co.alvorio.android.ui.quavavik.QuavaVikActivity;
import nz.co.alvorio.android.ui.timeline.TimelineActivity;

/** Push notifications, opening the app from one, deep links, the launcher shortcut and the menu tip. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends StubServerTest {
    /** Push is set up when the app starts, and the login registers its channel with the server. */
    @Test
    public void pushIsSetUpAndLoginRegistersItsChannel() throws Exception {
        LaunchApp.home();
        PushManager push = UAirship.shared().getPushManager();
        assertTrue(push.isPushEnabled());
        assertTrue(push.getUserNotificationsEnabled());
        assertEquals(R.string.brand_name, push.getNotificationFactory().getTitleId());
        assertEquals(R.drawable.ic_notification, push.getNotificationFactory().getSmallIconId());
        assertEquals(AlvorioApplication.environment == Environment.PRODUCTION, UAirship.shared().getAirshipConfigOptions().inProduction);
        // The push service creates the channel a moment after the start, here after the login:
        // the receiver hears of it and the device's token on the server takes it.
        assertNull(push.getChannelId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(push.getChannelId());
        SettingsTest.await(() -> server.channels().contains(push.getChannelId()));
        assertTrue(server.channels().toString(), server.channels().contains(push.getChannelId()));
    }

    /**
     * A push with the given extras, delivered through the push library and shown; the user taps
     * its notification. Returns the screen the app opens from it.
     */
    static Intent tapNotification(int destination, String account) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("d", String.valueOf(destination));
        extras.putString("a", account);
        extras.putString(PushMessage.EXTRA_ALERT, "Your statement is ready");
        UAirship.shared().getPushManager().deliverPush(new PushMessage(extras));
        android.app.Application application = RuntimeEnvironment.getApplication();
        List<Notification> shown = shadowOf(application.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(application.getString(R.string.brand_name), shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        shown.get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(application).getNextStartedActivity();
        assertTrue(opened.getBooleanExtra("isNtfctn", false));
        return opened;
    }

    /** A timeline notification of the other account opens that account's timeline. */
    @Test
    public void notificationOpensItsAccountsTimeline() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        AlvorioApplication application = (AlvorioApplication) home.getApplication();
        Intent open = tapNotification(5, "100298765");
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        Activity opened = LaunchApp.open(open);
        Intent load = shadowOf(opened).getNextStartedActivity();
        assertEquals(LoadNotificationActivity.class.getName(), load.getComponent().getClassName());
        Activity loading = LaunchApp.open(load);
        Intent timeline = shadowOf(loading).getNextStartedActivity();
        assertEquals(TimelineActivity.class.getName(), timeline.getComponent().getClassName());
        assertEquals("100298765", timeline.getStringExtra("extra_account_number"));
        assertTrue(timeline.getBooleanExtra("INTENT_IS_FROM_PUSH_BROKER", false));
        assertEquals("100298765", application.userState.getSelectedAccountNumber());
        assertTrue(loading.isFinishing());
        Activity events = LaunchApp.open(timeline);
        ShopTest.await(() -> ShopTest.text(events).contains("Meter read"));
        assertFalse(ShopTest.text(events), ShopTest.text(events).contains("Payment received"));
    }

    /** While the app is locked, the PIN screen keeps the notification and opens it once unlocked. */
    @Test
    public void lockedAppOpensTheNotificationAfterThePin() throws Exception {
        shadowOf(LoginTest.logInAndChoosePin("1357")).getNextStartedActivity();
        AlvorioApplication application = (AlvorioApplication) RuntimeEnvironment.getApplication();
        application.userState.clearCustomer(); // as a new process finds it
        Intent open = tapNotification(1, null);
        assertEquals(EnterPinActivity.class.getName(), open.getComponent().getClassName());
        EnterPinActivity enterPin = (EnterPinActivity) LaunchApp.open(open);
        assertNotNull(enterPin.lastNotificationIntent);
        enterPin.pinContainer.pinInput.setText("1357");
        Intent next = LaunchApp.awaitNextStarted(enterPin);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("INTENT_IS_FROM_PUSH_BROKER", false));
    }

    /** A link opened before the app is set up goes to the start screen. */
    @Test
    public void deepLinkBeforeLoginGoesToTheStart() throws Exception {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://example.co.nz/shop/302"));
        Activity home = LaunchApp.open(link);
        assertEquals(StartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    /** After a login the next start publishes the launcher shortcut to the referral screen. */
    @Test
    public void nextStartPublishesTheReferralShortcut() throws Exception {
        LaunchApp.home();
        AlvorioApplication application = (AlvorioApplication) RuntimeEnvironment.getApplication();
        application.userState.demoMode = false; // as a new process finds it
        LaunchApp.open(new Intent(application, StartActivity.class));
        List<ShortcutInfo> shortcuts = application.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(1, shortcuts.size());
        assertEquals(application.getString(R.string.switch_your_mates), shortcuts.get(0).getShortLabel().toString());
        Intent intent = shortcuts.get(0).getIntent();
        assertEquals(QuavaVikActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("extra_source_from_shortcut", false));
        // Tapped, it opens the referral screen for the signed-in user.
        Activity referral = LaunchApp.open(intent);
        assertNotNull(((androidx.fragment.app.FragmentActivity) referral).getSupportFragmentManager().findFragmentByTag("fragment_fgf"));
    }

    /** In the demo, closing the balance tutorial shows the menu tip once; the next touch removes it. */
    @Test
    public void tutorialLeavesTheMenuTipUntilTheNextTouch() throws Exception {
        HomeActivity home = DemoTest.demoHome();
        closeTutorial(home);
        TooltipFragment tip = (TooltipFragment) home.getSupportFragmentManager().findFragmentById(R.id.menu_tip_top);
        assertTrue(tip.getView().isShown());
        android.view.View overlay = home.findViewById(R.id.overlay);
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.menu_tip_top));
        assertEquals(android.view.View.GONE, overlay.getVisibility());
        // The tip is shown once only.
        closeTutorial(home);
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.menu_tip_top));
    }

    /** The info menu item on the balance tab shows the tutorial, which its close button closes. */
    static void closeTutorial(HomeActivity home) {
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_info));
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment tutorial = (androidx.fragment.app.DialogFragment)
                home.getSupportFragmentManager().findFragmentByTag(nz.co.alvorio.android.ui.DemoDialogFragment.class.getName());
        LaunchApp.tap(tutorial.getView().findViewById(R.id.btn_close));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
