package app.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import au.com.koganenergy.android.app.R;

import java.util.List;

import nz.co.alvorio.android.ui.BaseActivity;

/**
 * Miscellaneous utility functions used by the app.
 */
public class AppUtils {

    /**
     * Queries the {@link PackageManager} for anything that could handle an implicit
     * {@link Intent#ACTION_CALL} intent.
     *
     * @param context The {@link Context} to use.
     * @return True if the package manager believes it has something that could handle the intent;
     * false otherwise.
     */
    public static boolean canPlacePhoneCall(final Context context) {
        // Two checks: the device must have telephony, and at least one activity must resolve
        // ACTION_CALL.
        final PackageManager pm = context.getPackageManager();
        if (!pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            return false;
        }
        final Intent intent = new Intent(Intent.ACTION_CALL);
        // Any tel: number works here. It is only used to probe for a handler and is never dialled.
        final Uri sampleUri = Uri.parse("tel:5551231234");

        intent.setData(sampleUri);
        final List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        return infos.size() != 0;
    }

    /** The flags {@link #withNewTaskFlags} adds. */
    public static final int ANIMATE_FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;

    /**
     * Convenience function that configures an intent for starting a new task with some default
     * flags.
     *
     * @param intent An intent to configure.
     * @return The configured intent.
     */
    @SuppressLint("InlinedApi")
    public static Intent withNewTaskFlags(final Intent intent) {
        // CLEAR_TASK with NEW_TASK empties the target task, so the started activity becomes its
        // only entry. addFlags keeps flags already set and returns the same intent.
        return intent
                .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                );
    }

    /**
     * Launches an implicit {@link Intent#ACTION_DIAL} intent to start a dial action for the
     * specified contact number.
     *
     * @param context       Any usable {@link Context}.
     * @param contactNumber The contact number to dial.
     */
    public static void dialNumber(final Context context, final String contactNumber) {
        // A null contactNumber becomes "tel:null".
        final String url = String.format("tel:%s", contactNumber);
        final Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(url));
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        context.startActivity(intent);
    }

    /**
     * Returns null if the package manager cannot find this package.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Point getDisplaySize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * Size in pixels for the current rotation. Works from any context, not only activities.
     */
    public static Point getDisplaySize(Context context) {
        final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * Hides an open software keyboard if any if the given context is an activity and currently has
     * focus.
     *
     * @param context The context.
     */
    public static void hideSoftKeyboard(final Context context) {
        // Only an activity has a current focus to hide the keyboard from. With no focused view,
        // nothing happens.
        if (context instanceof Activity) {
            final View view = ((Activity) context).getCurrentFocus();
            if (view != null) {
                hideSoftInput(view, true);
            }
        } else {
            // Logs a stack trace instead of throwing, so a non-activity context only leaves the
            // keyboard open.
            new Throwable(
                    "Unable to hide soft keyboard as the context is not an instance of an activity")
                    .printStackTrace();
        }
    }

    /**
     * Hide the soft input from the given view
     *
     * @param view     Given view
     * @param explicit True to hide the keyboard without flags; false to hide it only if it was
     *                 shown implicitly, ie HIDE_IMPLICIT_ONLY
     */
    public static void hideSoftInput(
            final View view,
            final boolean explicit
    ) {
        final InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                explicit ? 0 : InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void openUrl(Context context, String url) {
        Uri webpage = Uri.parse(url);

        if (context instanceof Activity) {
            // Custom tab intent with brand toolbar colour and slide animations
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // OR with 0xFF000000 forces an opaque alpha byte: 0x80336699 becomes 0xFF336699.
            Integer toolbarColorParams = context.getColor(R.color.brand) | 0xFF000000;
            Bundle options = ActivityOptions.makeCustomAnimation(context,
                    R.anim.slide_in_from_bottom,
                    R.anim.blank_anim).toBundle();
            // Custom Tabs plays this bundle when the tab closes; the enter animation goes in
            // options below.
            intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                    ActivityOptions.makeCustomAnimation(context,
                            R.anim.blank_anim,
                            R.anim.slide_out_to_bottom).toBundle());
            // Custom Tabs only treats the intent as a custom tab if the SESSION extra is present,
            // even as a null binder.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle sessionExtras = new Bundle();
                sessionExtras.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(sessionExtras);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Integer toolbarColor = toolbarColorParams;
            Bundle colorExtras = new Bundle();
            if (toolbarColor != null) {
                colorExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            intent.putExtras(colorExtras);
            intent.setData(Uri.parse(url));
            // options carry the slide-in enter animation.
            context.startActivity(intent, options);
        } else {
            // Starting an activity from a non-activity context needs NEW_TASK.
            context.startActivity(new Intent(Intent.ACTION_VIEW, webpage).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Finishes the calling activity, then starts the intent in a fresh task. The flags are always
     * added to the intent, but it is started only when context is a BaseActivity.
     */
    public static void finishAndLaunch(
            Context context,
            Intent intent
    ) {
        final boolean isBaseActivity = context instanceof BaseActivity;
        if (isBaseActivity) {
            ((BaseActivity) context).finish();
        } else if (context instanceof Activity) {
            ((Activity) context).finish();
        }

        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
        if (isBaseActivity) {
            // finish() only schedules the activity's end, so it can still start the next activity
            // here.
            context.startActivity(intent);
        }
    }
}
