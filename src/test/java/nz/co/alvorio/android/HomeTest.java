package nz.co.alvorio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;

import au.com.koganenergy.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.core.state.ApplicationState;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.meter.MeterReadingDoneActivity;
import nz.co.alvorio.android.ui.dashboard.BalanceFragment;
import nz.co.alvorio.android.ui.dashboard.summary.SummaryFragment;
import nz.co.alvorio.android.ui.widget.sidenavigation.SwitchAccountActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends StubServerTest {
    /** Fails, naming the view, unless a user sees it: shown, with a size, and inside the window once scrolled to. */
    static void assertSeen(View view) {
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size on screen", view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect visible = new Rect();
        View root = view.getRootView();
        assertTrue(name + " lies outside the window",
                view.getGlobalVisibleRect(visible) && visible.intersect(0, 0, root.getWidth(), root.getHeight()));
    }

    /** Home opens on the balance of the selected property, with the tabs its property has; analytics know the customer by their tracking id. */
    @Test
    public void homeShowsTheBalanceAndTheTabsOfItsProperty() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        StringBuilder text = new StringBuilder();
        LaunchApp.collectText(home.getWindow().getDecorView(), text);
        assertTrue(text.toString(), text.toString().contains("12 Kauri Street"));
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BalanceFragment));
        // The balance draws the period's circle with its cost and, scrolled to, the period's stats.
        assertSeen(home.balanceFragment.circlePager.findViewById(R.id.value));
        assertSeen(home.findViewById(R.id.balance_stats_heading));

        Menu tabs = home.bottomNavigation.getMenu();
        assertTrue(tabs.findItem(R.id.btn_balance).isVisible());
        // Its property has time-of-use pricing and feeds in.
        assertTrue(tabs.findItem(R.id.btn_smart_tariff).isVisible());
        assertTrue(tabs.findItem(R.id.btn_solar).isVisible());
        // The customer's id is the analytics user id, and no screen name is sent as one.
        String id = "user id " + ((AlvorioApplication) home.getApplication()).userState.getCustomer().getTrackingUUID();
        assertEquals(java.util.List.of(id), org.robolectric.shadows.ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .map(log -> log.msg).filter(message -> message.startsWith("user id ")).distinct().collect(java.util.stream.Collectors.toList()));
    }

    /** An account of the vanilla experience shows its periods' circles, which hold the period's cost. */
    @Test
    public void vanillaAccountShowsItsPeriodsCost() throws Exception {
        restartWithSeed(seed -> seed.getAsJsonObject("customer").getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("experience", "vanilla"));
        HomeActivity home = (HomeActivity) LaunchApp.home();
        android.widget.TextView cost = home.balanceFragment.circlePager.findViewById(R.id.usageCircleInner_value);
        assertSeen(cost);
        assertEquals("$131.04", cost.getText().toString());
    }

    /** Without a running promotion the drawer's refer-a-friend screen says so. */
    @Test
    public void referAFriendWithoutAPromotionSaysSo() throws Exception {
        restartWithSeed(seed -> seed.remove("promotion"));
        Activity referral = LaunchApp.open(SupportTest.drawer(LaunchApp.home(), R.id.mainMenu_quavaVikButton));
        String message = referral.getString(R.string.no_current_promotion);
        ShopTest.await(() -> UsageTest.findText(referral.getWindow().getDecorView(), message) != null);
        assertSeen(UsageTest.findText(referral.getWindow().getDecorView(), message));
    }

    /** The toolbar's refresh loads the customer again from the server, and is logged under its own tracker. */
    @Test
    public void refreshLoadsTheCustomerAgain() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        ApplicationState state = ((AlvorioApplication) home.getApplication()).userState;
        Object before = state.getCustomer();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
        for (int i = 0; i < 200 && state.getCustomer() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotSame(before, state.getCustomer());
        assertTrue(SettingsTest.analyticsLog(), SettingsTest.analyticsLog().contains("event Refresh__Refresh_button_tapped"));
    }

    /** Balance's change button lists the accounts; choosing the other one reopens home on its summary, whose health check card asks for a reading. */
    @Test
    public void switchAccountShowsTheOtherAccountsSummary() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        ShopTest.await(() -> home.findViewById(R.id.account_selector) != null);
        LaunchApp.tap(home.findViewById(R.id.account_selector).findViewById(R.id.changeTextButton));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SwitchAccountActivity.class.getName(), next.getComponent().getClassName());
        ShopTest.stop(home);

        Activity switcher = LaunchApp.open(next);
        RecyclerView accounts = (RecyclerView) ((ViewGroup) switcher.findViewById(R.id.content)).getChildAt(0);
        LaunchApp.tap(accounts.getChildAt(1));
        ApplicationState state = ((AlvorioApplication) home.getApplication()).userState;
        assertEquals("100298765", state.getSelectedAccountNumber());

        HomeActivity other = (HomeActivity) LaunchApp.open(shadowOf(switcher).getNextStartedActivity());
        ShopTest.await(() -> other.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SummaryFragment));
        assertTrue(other.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SummaryFragment));
        // The summary's cards: its payment plan, then, scrolled to, its health check, which asks for a reading.
        RecyclerView cards = other.findViewById(R.id.recyclerView);
        ShopTest.await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        cards.scrollToPosition(1);
        ShopTest.await(() -> other.findViewById(R.id.actionButton) != null);
        LaunchApp.tap(other.findViewById(R.id.actionButton));
        assertEquals(MeterReadingDoneActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    /** Balance shows the period's stats and, swiped to the current period, its balance ahead. */
    @Test
    public void balanceShowsItsStatsAndTheCurrentBalance() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        BalanceFragment balance = home.balanceFragment;
        String text = ShopTest.text(home);
        assertTrue(text, text.contains("Balance stats total cost: $131.04\n") && text.contains("Balance stats unit kwh: 10.5 kWh\n")
                && text.contains("Balance stats total unit kwh: 314 kWh\n"));
        ShopTest.await(() -> balance.circlePager.getAdapter() != null);
        balance.circlePager.setCurrentItem(balance.circlePager.getAdapter().getCount() - 1);
        ShopTest.await(() -> ShopTest.text(home).contains("Ahead"));
        assertTrue(ShopTest.text(home), ShopTest.text(home).contains("\n$0.00\nAhead\n"));
    }

    /** Balance's mini statement opens the powerpacks used in the period, its credits and its feed-in, as the server lists them. */
    @Test
    public void miniStatementShowsThePowerpacksUsed() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        BalanceFragment balance = (BalanceFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BalanceFragment).findFirst().get();
        // Home opens on an earlier period; its arrow leads to the current one, which has a mini statement.
        LaunchApp.tap(balance.rightArrow);
        ShopTest.await(() -> balance.miniStatementButton.getVisibility() == android.view.View.VISIBLE);
        assertFalse(ShopTest.text(home).contains("Power used ("));
        LaunchApp.tap(balance.miniStatementButton.findViewById(R.id.dashboard_detail_miniStatement));
        ShopTest.await(() -> ShopTest.text(home).contains("Power used ("));
        assertTrue(ShopTest.text(home), ShopTest.text(home).contains("Power used ("));
        assertTrue(ShopTest.text(home), ShopTest.text(home).contains("\nMini statement savings: $11.67 Power\n"));
        // The account's discount is one negative line, and the period's feed-in credit is told.
        assertTrue(ShopTest.text(home), ShopTest.text(home).contains("\nMini statement credits title\nDiscount applied\n-$1.25\nMini statement disclaimer feed in: $"));
    }

    /** On the daily usage tab, picking the property from the tab's property selector keeps the tab. */
    @Test
    public void pickingThePropertyOnTheDailyUsageTabKeepsTheTab() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        LaunchApp.tap(home.bottomNavigation.findViewById(R.id.btn_daily_usage));
        ShopTest.await(() -> home.dailyUsageFragment != null && home.dailyUsageFragment.getView() != null);
        LaunchApp.tap(home.dailyUsageFragment.getView().findViewById(R.id.change_text));
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SwitchAccountActivity.class.getName(), request.intent.getComponent().getClassName());
        ShopTest.stop(home);

        Activity picker = LaunchApp.open(request.intent);
        RecyclerView accounts = (RecyclerView) ((ViewGroup) picker.findViewById(R.id.content)).getChildAt(0);
        RecyclerView properties = accounts.getChildAt(0).findViewById(R.id.accountProperties_recyclerView);
        LaunchApp.tap(properties.getChildAt(0));
        assertTrue(picker.isFinishing());
        android.app.Instrumentation instrumentation = new android.app.Instrumentation();
        instrumentation.callActivityOnRestart(home);
        instrumentation.callActivityOnStart(home);
        shadowOf(home).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        instrumentation.callActivityOnResume(home);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.btn_daily_usage, home.bottomNavigation.getSelectedItemId());
        assertEquals(home.bottomNavigation.getMenu().findItem(R.id.btn_daily_usage).getTitle().toString(), home.getTitle().toString());
    }

    /**
     * The drawer's account Change button opens the account switcher, whose rows show each
     * account's unread count.
     */
    @Test
    public void drawerChangeOpensTheSwitcherWithUnreadCounts() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        home.drawerLayout.openDrawer(android.view.Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        LaunchApp.tap(home.navigationFragment.accountSelector.findViewById(R.id.changeTextButton));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SwitchAccountActivity.class.getName(), next.getComponent().getClassName());
        ShopTest.stop(home);

        Activity switcher = LaunchApp.open(next);
        RecyclerView accounts = (RecyclerView) ((ViewGroup) switcher.findViewById(R.id.content)).getChildAt(0);
        android.widget.TextView count = ((nz.co.alvorio.android.ui.widget.sidenavigation.AccountViewImpl) accounts.getChildAt(0)).notificationCount;
        assertTrue(server.unreadCount("100234567") > 0);
        assertTrue(count.isShown());
        assertEquals(String.valueOf(server.unreadCount("100234567")), count.getText().toString());
    }
}
