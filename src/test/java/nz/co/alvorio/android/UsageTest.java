package nz.co.alvorio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import au.com.koganenergy.android.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.dailyusage.DailyUsageFragment;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationActivity;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationCreateService;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationGetService;
import nz.co.alvorio.android.ui.home.HomeActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UsageTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the main thread and the background calls run until the condition holds, for at most ten seconds. */
    static void settleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        settle();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void dailyUsageTabShowsTheUsageDays() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        home.bottomNavigation.setSelectedItemId(R.id.btn_daily_usage);
        // The usages show once their annotations are fetched (the service Robolectric leaves to the test).
        runStartedService(home, AnnotationGetService.class);
        DailyUsageFragment fragment = home.dailyUsageFragment;
        settleUntil(() -> fragment.graphAdapter.getUsages().size() > 0);
        // The centred day's cost from the stub's daily usage is shown.
        assertTrue(fragment.graphAdapter.getUsages().size() > 0);
        assertTrue(textOf(fragment).contains("$"));
    }

    static String textOf(androidx.fragment.app.Fragment fragment) {
        StringBuilder text = new StringBuilder();
        LaunchApp.collectText(fragment.getView(), text);
        return text.toString();
    }

    @Test
    public void insightsTabShowsTheBillingPeriods() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        home.bottomNavigation.setSelectedItemId(R.id.btn_insights);
        settle();
        // The billing periods from the account reviews label the graph; the stats show a cost.
        String text = textOf(home.getSupportFragmentManager().findFragmentById(R.id.home_content));
        assertTrue(text, text.contains("Average for period") && text.contains("$"));
    }

    @Test
    public void smartTariffTabShowsTheDayInView() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        home.bottomNavigation.setSelectedItemId(R.id.btn_smart_tariff);
        settle();
        // The interval data's cost for the day in view comes from the statistics fragment.
        String text = textOf(home.getSupportFragmentManager().findFragmentById(R.id.home_content));
        assertTrue(text, text.contains("$"));
    }

    @Test
    public void solarTabShowsTheFeedInDays() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        home.bottomNavigation.setSelectedItemId(R.id.btn_solar);
        settle();
        // The feed-in days are drawn and the centred day is titled.
        String text = textOf(home.getSupportFragmentManager().findFragmentById(R.id.home_content));
        assertTrue(text, text.contains("Monday"));
    }

    /** Runs the next service the app started, which must be of the given class, as Android would. */
    static void runStartedService(android.app.Activity starter, Class<? extends android.app.IntentService> type) throws Exception {
        android.content.Intent intent = shadowOf(starter).getNextStartedService();
        for (int i = 0; i < 200 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            intent = shadowOf(starter).getNextStartedService();
        }
        assertNotNull("no service started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        org.robolectric.Robolectric.buildIntentService(type, intent).create().handleIntent();
        settle();
    }

    static int annotationCount(HomeActivity home) {
        int count = 0;
        for (nz.co.alvorio.android.model.DailyUsage usage : ((AlvorioApplication) home.getApplication()).userState.getSelectedProperty().getDailyUsages()) {
            count += usage.getAnnotations() == null ? 0 : usage.getAnnotations().size();
        }
        return count;
    }

    @Test
    public void annotationsAreShownOnTheirDays() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        home.bottomNavigation.setSelectedItemId(R.id.btn_daily_usage);
        settle();
        runStartedService(home, AnnotationGetService.class);
        assertEquals(1, annotationCount(home));
    }

    @Test
    public void addAnnotationSavesItOnTheServer() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        home.bottomNavigation.setSelectedItemId(R.id.btn_daily_usage);
        settle();
        runStartedService(home, AnnotationGetService.class);
        DailyUsageFragment fragment = (DailyUsageFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_content);
        fragment.createAnnotationButton.performClick();
        android.content.Intent create = shadowOf(home).getNextStartedActivity();
        assertEquals(AnnotationActivity.class.getName(), create.getComponent().getClassName());
        android.app.Activity editor = LaunchApp.open(create);
        settle();
        editor.findViewById(R.id.save).performClick();
        runStartedService(editor, AnnotationCreateService.class);
        assertTrue(editor.isFinishing());
        shadowOf(home).receiveResult(create, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        runStartedService(home, AnnotationGetService.class);
        assertEquals(2, annotationCount(home));
    }
}
