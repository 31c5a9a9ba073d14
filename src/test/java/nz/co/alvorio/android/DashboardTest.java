/*
 * Drives the home screen's alerts, account switching and switching-in screens in Robolectric, on
 * top of StubServerTest. The helpers are shared by the tests: banner waits for a titled alert,
 * swipeAway drags a view off with synthetic touches, and switchTo walks from home through the
 * account switcher to the screen the reopened home starts. Each test launches home through
 * LaunchApp, waits on window text with ShopTest.await, taps a view and reads the intent that tap
 * started from the activity's shadow. The consumer ids, account numbers and alert titles checked
 * must match the data the stub server serves.
 */
package nz.co.alvorio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import com.google.android.exoplayer2.ui.PlayerView;

import app.core.state.ApplicationState;
import au.com.koganenergy.android.app.R;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.alerts.AlertView;
import nz.co.alvorio.android.ui.changepayment.ChangePaymentDateActivity;
import nz.co.alvorio.android.ui.dashboard.NoInfoDashboardActivity;
import nz.co.alvorio.android.ui.dialog.ProductDollarsDialogFragment;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.landevia.LandeViaActivity;
import nz.co.alvorio.android.ui.landevia.VideoActivity;
import nz.co.alvorio.android.ui.meter.MeterReadingDoneActivity;
import nz.co.alvorio.android.ui.widget.sidenavigation.SwitchAccountActivity;
import nz.co.alvorio.android.ui.widget.webauth.WebAuthActivity;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends StubServerTest {
    /** The balance's alert banner, once the account's alerts have loaded. */
    static AlertView banner(Activity home, String title) throws InterruptedException {
        // The banner is the balance fragment's own alert view, so home must be a HomeActivity, and
        // every title is looked for in that same view.
        AlertView alert = ((HomeActivity) home).balanceFragment.alertView;
        // Waits for the banner to be shown with the title somewhere in the window's text. The
        // assert after it carries the whole text as its message, so a missing title fails showing
        // what was on screen.
        ShopTest.await(() -> alert.isShown() && ShopTest.text(home).contains(title));
        assertTrue(ShopTest.text(home), ShopTest.text(home).contains(title));
        return alert;
    }

    /** Drags the view across its CoordinatorLayout, as a finger swiping it away. */
    static void swipeAway(View view) {
        // Events go to the parent rather than the view, so the parent's touch handling sees a drag
        // of its child.
        ViewGroup parent = (ViewGroup) view.getParent();
        // The drag starts 10 px inside the view's left edge, at its vertical middle. For a view at
        // left 0 that is 400 px wide, x runs 50, 90 … 410 over the ten moves.
        float x = view.getLeft() + 10;
        float y = view.getTop() + view.getHeight() / 2f;
        // Every event shares this down time. Event times advance 10 ms per move, and the up comes
        // at 110 ms, after the last move at 100 ms.
        long time = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            parent.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x + i * view.getWidth() / 10f, y, 0));
        }
        // The up lands one full view width right of the start.
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x + view.getWidth(), y, 0));
    }

    /** Swiping the first alert away shows the next; its button opens meter reading for the alert's property. */
    @Test
    public void alertBannerSwipedAwayAndOpensMeterReading() throws Exception {
        Activity home = LaunchApp.home();
        AlertView alert = banner(home, "Auto purchase pending");
        swipeAway(alert);
        // The swipe itself is logged as an analytics dismiss event.
        assertTrue(SettingsTest.analyticsLog(), SettingsTest.analyticsLog().contains("event Alerts__Swiped_to_dismiss"));
        banner(home, "Meter reading wanted");
        // The next alert reuses the swiped view, so its opacity must be back to 1 for the banner
        // to be seen.
        assertEquals(1f, alert.getAlpha(), 0f);
        HomeTest.assertSeen(alert);
        LaunchApp.tap(alert.findViewById(R.id.primaryButton));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MeterReadingDoneActivity.class.getName(), next.getComponent().getClassName());
        // The primary button passes the alert's consumer id, 5001, as the meter reading screen's
        // extra; 0 would mean the extra is missing.
        assertEquals(5001, next.getIntExtra("extra_consumer_id", 0));
        // The meter reading screen goes on to that property's reading.
        Intent reading = LaunchApp.awaitNextStarted(LaunchApp.open(next));
        assertEquals(5001, reading.getIntExtra("extra_consumer_id", 0));
    }

    /** Closed alerts stay closed when balance reloads them; the payment alerts' buttons open their screens. */
    @Test
    public void paymentAlertsOpenTheirScreens() throws Exception {
        Activity home = LaunchApp.home();
        AlertView alert = banner(home, "Auto purchase pending");
        // The close button drops this alert, and the next one then appears in the same banner.
        LaunchApp.tap(alert.findViewById(R.id.closeButton));
        LaunchApp.tap(banner(home, "Meter reading wanted").findViewById(R.id.closeButton));
        // Coming back to home loads the alerts again.
        new android.app.Instrumentation().callActivityOnPause(home);
        new android.app.Instrumentation().callActivityOnResume(home);
        // The reloaded alerts leave out the two closed ones, so the third comes up. banner returns
        // the same view already held in alert.
        banner(home, "Automatic payment pending");
        // For this alert the primary button is relabelled to move the payment date, and tapping it
        // opens the change payment date screen.
        assertEquals(home.getString(R.string.move_payment_date), ((android.widget.TextView) alert.findViewById(R.id.primaryButton)).getText().toString());
        LaunchApp.tap(alert.findViewById(R.id.primaryButton));
        assertEquals(ChangePaymentDateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        LaunchApp.tap(alert.findViewById(R.id.closeButton));
        // Closing the third alert brings up the missing backup payment alert. Its primary button
        // opens the web view on consumer 5001's payment preferences.
        LaunchApp.tap(banner(home, "No backup payment method").findViewById(R.id.primaryButton));
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebAuthActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("REDIRECT_URL=/payment-preferences/5001"));
    }

    /** Balance's change button → the switcher → the account's row: the screen the reopened home starts. */
    static Intent switchTo(String accountNumber) throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        // Waits until the account selector exists before tapping its change button.
        ShopTest.await(() -> home.findViewById(R.id.account_selector) != null);
        LaunchApp.tap(home.findViewById(R.id.account_selector).findViewById(R.id.changeTextButton));
        Intent next = shadowOf(home).getNextStartedActivity();
        // Home is stopped before the switcher opens, as Android stops an activity another one
        // covers.
        ShopTest.stop(home);
        Activity switcher = LaunchApp.open(next);
        RecyclerView accounts = (RecyclerView) ((ViewGroup) switcher.findViewById(R.id.content)).getChildAt(0);
        // Each account's row, scrolled into view.
        for (int i = 0; i < accounts.getAdapter().getItemCount(); i++) {
            accounts.scrollToPosition(i);
            // Idling lets the scroll lay out the row, since a RecyclerView only holds views for
            // positions in view; without it findViewByPosition can return null.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View row = accounts.getLayoutManager().findViewByPosition(i);
            StringBuilder text = new StringBuilder();
            LaunchApp.collectText(row, text);
            // Matches the first row whose text contains the account number anywhere.
            if (text.toString().contains(accountNumber)) {
                LaunchApp.tap(row);
                ShopTest.stop(switcher); // as Android does once it finishes
                // Tapping the row starts home again. Opening that intent and waiting gives the
                // screen home starts for the chosen account, which is what switchTo returns.
                Activity other = LaunchApp.open(shadowOf(switcher).getNextStartedActivity());
                Intent started = LaunchApp.awaitNextStarted(other);
                ShopTest.stop(other); // it finishes, and its cart drawer stops listening
                return started;
            }
        }
        // Reached only when no row's text contains the number.
        throw new AssertionError("no row for " + accountNumber);
    }

    /** A new account without billing data: its offers, choosing an amount, and entering a first reading. */
    @Test
    public void newAccountShowsOffersAndAsksForAReading() throws Exception {
        // This account has no billing data, so the reopened home starts the no-information
        // dashboard instead of the balance.
        Intent next = switchTo("100311111");
        assertEquals(NoInfoDashboardActivity.class.getName(), next.getComponent().getClassName());
        Activity noInfo = LaunchApp.open(next);
        String title = noInfo.getString(R.string.alert_not_enough_info_title_e322);
        ShopTest.await(() -> ShopTest.text(noInfo).contains(title));
        assertTrue(ShopTest.text(noInfo), ShopTest.text(noInfo).contains("Starter Credit"));

        // The positive button of the shown offer in the product pager opens the dollar-amount
        // dialog.
        LaunchApp.tap(noInfo.findViewById(R.id.noInfoDashboard_productPager).findViewById(R.id.product_btnPositive));
        // Idling runs the pending fragment transaction, so the dialog is in the fragment list by
        // the time it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((FragmentActivity) noInfo).getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ProductDollarsDialogFragment));

        LaunchApp.tap(noInfo.findViewById(R.id.enter_reading_button));
        Intent reading = shadowOf(noInfo).getNextStartedActivity();
        assertEquals(MeterReadingDoneActivity.class.getName(), reading.getComponent().getClassName());
        // The first reading is for this account's consumer, 5003.
        assertEquals(5003, reading.getIntExtra("extra_consumer_id", 0));
    }

    /** An inbound property shows the switching screen: its video, the switch status page, and switching account. */
    @Test
    public void inboundPropertyShowsTheSwitchingScreen() throws Exception {
        // The switcher does not offer an account whose property is still switching in; a push
        // about it selects it as below (PushNotificationManager.buildIntent) and opens home.
        Activity home = LaunchApp.home();
        // Home is stopped before the shared user state is changed under it.
        ShopTest.stop(home);
        ApplicationState state = ((AlvorioApplication) home.getApplication()).userState;
        state.saveSelectedAccountNumber("100322222");
        // This leaves no property or customer selected, so the reopened home starts from the
        // account number alone.
        state.setSelectedPropertyId(-1);
        state.clearCustomer();
        Intent next = LaunchApp.awaitNextStarted(LaunchApp.open(HomeActivity.createIntent(home)));
        assertEquals(LandeViaActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("EXTRA_MULTI_ACCOUNT", false));
        Activity switching = LaunchApp.open(next);
        ShopTest.await(() -> ShopTest.text(switching).contains("Welcome aboard"));
        assertTrue(ShopTest.text(switching), ShopTest.text(switching).contains("Welcome aboard"));

        LaunchApp.tap(switching.findViewById(R.id.image));
        Intent video = shadowOf(switching).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/media/switch.mp4", video.getStringExtra("VIDEO_URL"));
        Activity player = LaunchApp.open(video);
        // The video screen must have attached a player to its view.
        assertTrue(((PlayerView) player.findViewById(R.id.playerView)).getPlayer() != null);

        LaunchApp.tap(switching.findViewById(R.id.checkStatusButton));
        Intent status = shadowOf(switching).getNextStartedActivity();
        assertEquals(WebAuthActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("/signup/status", status.getStringExtra("REDIRECT_URL"));

        // On a phone that places calls, call us dials the number.
        ShadowPackageManager phone = shadowOf(switching.getPackageManager());
        // With telephony on and a resolver for the call intent, the device looks able to place
        // calls.
        phone.setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        phone.addResolveInfoForIntent(new Intent(Intent.ACTION_CALL, Uri.parse("tel:5551231234")), dialer);
        LaunchApp.tap(switching.findViewById(R.id.contactUsButton));
        Intent call = shadowOf(switching).getNextStartedActivity();
        // The contact button is expected to start a dial intent whose data is the fallback phone
        // number resource.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + switching.getString(R.string.phone_number_fallback), call.getDataString());

        LaunchApp.tap(switching.findViewById(R.id.switchAccountButton));
        // The switch account button opens the account switcher.
        assertEquals(SwitchAccountActivity.class.getName(), shadowOf(switching).getNextStartedActivity().getComponent().getClassName());
    }
}
