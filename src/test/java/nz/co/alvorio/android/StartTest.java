package nz.co.alvorio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import au.com.koganenergy.android.app.R;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.component.ProductionAppComponent;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.login.StartActivity;
import nz.co.alvorio.android.ui.register.IntroActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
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
        assertEquals(intro.getResources().obtainTypedArray(R.array.intro_images).length(), pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }
}
