package nz.co.alvorio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import au.com.koganenergy.android.app.R;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.walkthrough.WalkthroughActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The start command (see the README): with the stub server up, launches the manifest's launcher
 * activity through the real Application, follows the activities each screen starts, and saves a
 * PNG and the visible text of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Context context = RuntimeEnvironment.getApplication();
            File out = new File("target/screens");
            out.mkdirs();
            Intent next = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            for (int screen = 1; next != null && screen <= 10; screen++) {
                Activity activity = open(next);
                String name = screen + "-" + activity.getClass().getSimpleName();
                save(activity, new File(out, name + ".png"));
                StringBuilder text = new StringBuilder();
                collectText(activity.getWindow().getDecorView(), text);
                Files.write(new File(out, name + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
                System.out.println("screen " + name + ":\n" + text);
                next = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Creates, starts and resumes the activity the intent names, and lets its main thread run. As
     * on Android, an activity that finishes in onCreate is not started or resumed.
     */
    static Activity open(Intent intent) throws ClassNotFoundException {
        // As on a device, the screen must be one the manifest registers.
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
            throw new AssertionError("not in the manifest: " + intent.getComponent().getClassName());
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * From a fresh start: logs in as the stub server's customer through the login screens, skips
     * the PIN and opens home; returns it once its data has loaded.
     */
    static Activity home() throws Exception {
        Activity home = firstHome();
        // The user closes the walkthrough that a shopper's first home opens.
        Intent next = shadowOf(home).peekNextStartedActivity();
        if (next != null && next.getComponent().getClassName().equals(WalkthroughActivity.class.getName())) {
            shadowOf(home).getNextStartedActivity();
        }
        return home;
    }

    /** As {@link #home()}, leaving what home starts once its data is ready unhandled. */
    static Activity firstHome() throws Exception {
        Activity login = LoginTest.submitLogin("demo@example.co.nz", "Password1");
        Activity intro = open(awaitNextStarted(login));
        Activity resetPin = open(shadowOf(intro).getNextStartedActivity());
        tap(resetPin.findViewById(R.id.skip_pin_button));
        Intent next = shadowOf(resetPin).getNextStartedActivity();
        // As Android does for the screens that home covers: they stop taking data callbacks.
        for (Activity covered : new Activity[] {login, resetPin}) {
            android.app.Instrumentation instrumentation = new android.app.Instrumentation();
            instrumentation.callActivityOnPause(covered);
            instrumentation.callActivityOnStop(covered);
        }
        Activity home = open(next);
        // Home's data is ready, and a shopper's walkthrough started, once the customer, the periods and the products are in.
        nz.co.alvorio.android.core.DataProvider data = ((nz.co.alvorio.android.ui.BaseActivity) home).dataProvider;
        for (int i = 0; i < 200 && !data.areLoaded(nz.co.alvorio.android.ui.home.HomeActivity.DATA_TYPES); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Lets the tab that the loaded data selects show.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return home;
    }

    /** Lets the main thread run until the activity starts another one, for at most ten seconds. */
    static Intent awaitNextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Taps the view as a user does, after scrolling it into view as a user would: fails, naming
     * the view, when it is not shown, is not enabled, has no size on screen or lies outside its window.
     */
    static void tap(View view) {
        String name;
        try {
            name = view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException noResource) {
            name = view.toString();
        }
        if (!view.isShown()) {
            throw new AssertionError(name + " is not shown");
        }
        if (!view.isEnabled()) {
            throw new AssertionError(name + " is not enabled");
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError(name + " has no size on screen");
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect visible = new Rect();
        View root = view.getRootView();
        if (!view.getGlobalVisibleRect(visible)
                || !visible.intersect(0, 0, root.getWidth(), root.getHeight())) {
            throw new AssertionError(name + " lies outside the window");
        }
        view.performClick();
    }

    static void save(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }
}
