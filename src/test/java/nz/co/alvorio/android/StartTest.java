package nz.co.alvorio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import au.com.koganenergy.android.app.R;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.core.state.ApplicationState;
import app.di.component.ProductionAppComponent;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.core.Environment;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.login.StartActivity;
import nz.co.alvorio.android.ui.register.IntroActivity;
import nz.co.alvorio.android.ui.walkthrough.WalkthroughActivity;
import nz.co.alvorio.android.ui.welcome.WelcomeActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends StubServerTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void freshInstallRoutesToIntro() throws Exception {
        AlvorioApplication application = (AlvorioApplication) RuntimeEnvironment.getApplication();
        assertTrue(application.apiComponent instanceof ProductionAppComponent);

        Activity start = LaunchApp.open(new Intent(application, StartActivity.class));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        assertTrue(application.getSharedPreferences(application.getPackageName() + "_preferences", 0)
                .contains("pref_device_key"));

        Activity intro = LaunchApp.open(next);
        assertTrue(intro.getWindow().getDecorView().findViewById(android.R.id.content).isShown());

        // The intro's slides: one page per intro image, browsed by swiping.
        ViewPager pager = intro.findViewById(R.id.introFragment_pager);
        int pages = intro.getResources().obtainTypedArray(R.array.intro_images).length();
        assertEquals(pages, pager.getAdapter().getCount());
        // The dots below: the current page's stands out from the others (each 3dp wide, 9dp apart, centred).
        View decor = intro.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        View indicator = intro.findViewById(R.id.introFragment_indicator);
        int[] at = new int[2];
        indicator.getLocationInWindow(at);
        float apart = 9 * intro.getResources().getDisplayMetrics().density;
        float first = at[0] + indicator.getWidth() / 2f - (pages - 1) * apart / 2;
        int y = at[1] + indicator.getHeight() / 2;
        assertNotEquals(screen.getPixel((int) first, y), screen.getPixel((int) (first + apart), y));
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }

    /**
     * Starts the app again as a new process does once logged in (no PIN chosen): home opens and,
     * once its data is ready, the screen it starts for the selected account.
     */
    static Activity firstScreenAfterHomeOnTheNextStart(Activity home) throws Exception {
        AlvorioApplication application = (AlvorioApplication) home.getApplication();
        application.userState.demoMode = false; // as a new process finds it
        Activity start = LaunchApp.open(new Intent(application, StartActivity.class));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return LaunchApp.open(LaunchApp.awaitNextStarted(LaunchApp.open(next)));
    }

    /** A shopper's first home after login shows the walkthrough's pages once; the drawer replays it. */
    @Test
    public void shopperWalkthroughShowsOnceAndTheDrawerReplaysIt() throws Exception {
        Activity walkthrough = LaunchApp.open(LaunchApp.awaitNextStarted(LaunchApp.firstHome()));
        assertEquals(WalkthroughActivity.class, walkthrough.getClass());
        ViewPager pager = walkthrough.findViewById(R.id.view_pager);
        ShopTest.await(() -> pager.getAdapter() != null); // the pages are read off the main thread
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(SupportTest.text(walkthrough).contains("Buy your power ahead"));
        LaunchApp.tap(walkthrough.findViewById(R.id.arrow_next));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        LaunchApp.tap(walkthrough.findViewById(R.id.button_done));
        assertTrue(walkthrough.isFinishing());

        AlvorioApplication application = (AlvorioApplication) walkthrough.getApplication();
        assertTrue(application.userState.preferences.getBoolean("hasSeenWalkthroughP4", false));
        Activity home = LaunchApp.open(new Intent(application, HomeActivity.class));
        assertEquals(WalkthroughActivity.class.getName(),
                SupportTest.drawer(home, R.id.mainMenu_walkthroughButton).getComponent().getClassName());
    }

    /** An account of another experience gets the welcome screen instead, with the asset's text. */
    @Test
    public void otherAccountsGetTheWelcomeScreen() throws Exception {
        Activity home = LaunchApp.home();
        ApplicationState state = ((AlvorioApplication) home.getApplication()).userState;
        // As choosing the account in the account switcher does.
        Account account = state.getCustomer().getAccount("100298765");
        state.setSelectedAccount(account);
        state.selectProperty(account.getDefaultProperty());

        Activity welcome = firstScreenAfterHomeOnTheNextStart(home);
        assertEquals(WelcomeActivity.class, welcome.getClass());
        for (int i = 0; i < 100 && welcome.findViewById(R.id.progressIndicator).getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(SupportTest.text(welcome).contains("Your account, bills and usage are all here."));
        LaunchApp.tap(welcome.findViewById(R.id.button));
        assertTrue(welcome.isFinishing());
    }

    /**
     * The app starts on the production environment (no resolver chooses another); the demo
     * switches to the mock one, and logging in from the intro switches back to the server.
     */
    @Test
    public void demoSwitchesToTheMockEnvironmentAndLoggingInBack() throws Exception {
        AlvorioApplication application = (AlvorioApplication) RuntimeEnvironment.getApplication();
        assertEquals(Environment.PRODUCTION, AlvorioApplication.environment);
        assertEquals(Environment.PRODUCTION.getServiceUrl(application), application.endPoint.url);
        Activity start = LaunchApp.open(new Intent(application, StartActivity.class));
        Activity intro = LaunchApp.open(shadowOf(start).getNextStartedActivity());
        LaunchApp.tap(intro.findViewById(R.id.introFragment_demoTheApp));
        assertEquals(Environment.MOCK, AlvorioApplication.environment);
        // The demo opens home; the user leaves it for the login.
        assertEquals(HomeActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

        int tokens = server.tokenCount();
        LaunchApp.home();
        assertEquals(Environment.PRODUCTION, AlvorioApplication.environment);
        assertEquals(tokens + 1, server.tokenCount());
    }
}
