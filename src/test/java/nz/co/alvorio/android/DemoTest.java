package nz.co.alvorio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import au.com.koganenergy.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.di.component.AlvoRioAppComponent;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.register.IntroActivity;
import nz.co.alvorio.android.ui.login.StartActivity;

/** Demo mode: no server, the app's own mock data. */
@RunWith(RobolectricTestRunner.class)
public class DemoTest {

    /** From a fresh start, "Demo the app" on the intro: the demo's home once its mock data is loaded. */
    static HomeActivity demoHome() throws Exception {
        AlvorioApplication application = (AlvorioApplication) RuntimeEnvironment.getApplication();
        Activity start = LaunchApp.open(new Intent(application, StartActivity.class));
        Activity intro = LaunchApp.open(shadowOf(start).getNextStartedActivity());
        LaunchApp.tap(intro.findViewById(R.id.introFragment_demoTheApp));
        assertTrue(application.apiComponent instanceof AlvoRioAppComponent);
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = (HomeActivity) LaunchApp.open(next);
        for (int i = 0; i < 200 && application.userState.getCustomer() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * The demo shows the mock customer and opens on its first-use tutorial; its menu offers Info
     * and End demo, with Refresh once, and its drawer is the demo's, without the account's
     * timeline. Closing the tutorial leaves the menu tip; End demo goes back to the intro.
     */
    @Test
    public void demoTheAppShowsMockDataUntilTheDemoEnds() throws Exception {
        AlvorioApplication application = (AlvorioApplication) RuntimeEnvironment.getApplication();
        HomeActivity home = demoHome();
        StringBuilder text = new StringBuilder();
        LaunchApp.collectText(home.getWindow().getDecorView(), text);
        assertTrue(text.toString(), text.toString().contains("Kauri Street"));
        // The balance draws the period's circle, as for a signed-in customer.
        HomeTest.assertSeen(home.balanceFragment.circlePager.findViewById(R.id.value));

        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_info) != null && menu.findItem(R.id.action_end_demo) != null);
        int refresh = 0;
        for (int i = 0; i < menu.size(); i++) {
            refresh += menu.getItem(i).getItemId() == R.id.action_refresh ? 1 : 0;
        }
        assertEquals(1, refresh);
        assertEquals(android.view.View.GONE, home.findViewById(R.id.mainMenu_timelineButton).getVisibility());

        // Closing the tutorial the demo opens on leaves the menu tip, which tells where the menu is.
        androidx.fragment.app.DialogFragment tutorial = (androidx.fragment.app.DialogFragment)
                home.getSupportFragmentManager().findFragmentByTag(nz.co.alvorio.android.ui.DemoDialogFragment.class.getName());
        LaunchApp.tap(tutorial.getView().findViewById(R.id.btn_close));
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView tip = (android.widget.TextView) home.getSupportFragmentManager().findFragmentById(R.id.menu_tip_top).getView();
        HomeTest.assertSeen(tip);
        assertTrue(tip.getText().length() > 0);

        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_end_demo));
        Intent end = shadowOf(home).getNextStartedActivity();
        Activity homeAgain = LaunchApp.open(end);
        Activity introAgain = LaunchApp.open(shadowOf(homeAgain).getNextStartedActivity());
        assertEquals(IntroActivity.class, introAgain.getClass());
        assertTrue(!(application.apiComponent instanceof AlvoRioAppComponent));
    }

    /** A demo call that throws reaches its callback's failure; the app goes on. */
    @Test
    public void aDemoCallThatThrowsReachesItsCallbacksFailure() throws Exception {
        AlvorioApplication application = (AlvorioApplication) RuntimeEnvironment.getApplication();
        demoHome();
        retrofit.RetrofitError[] failure = new retrofit.RetrofitError[1];
        ((app.services.AbstractApiCall) application.mockStorage.mCustomerService).execute(new retrofit.Callback<Object>() {
            @Override public void success(Object result, retrofit.client.Response response) { }
            @Override public void failure(retrofit.RetrofitError error) { failure[0] = error; }
        }, service -> { throw new IllegalStateException("no mock data"); });
        for (int i = 0; i < 100 && failure[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("no mock data", failure[0].getCause().getMessage());
    }
}
