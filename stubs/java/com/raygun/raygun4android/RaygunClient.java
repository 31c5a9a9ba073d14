// Stand-in for Raygun's RaygunClient (crash reporting): reports go to the Android log, as no Raygun server is reachable here.
package com.raygun.raygun4android;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class RaygunClient {
    private static final String TAG = "Raygun";
    private static Application application;
    private static List<String> tags = new ArrayList<>();
    private static String user;
    private static boolean crashReportingEnabled;

    public static void init(Application app) {
        application = app;
    }

    /** Reports uncaught exceptions before passing them on to the previous handler. */
    public static synchronized void enableCrashReporting() {
        if (crashReportingEnabled) return;
        crashReportingEnabled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            send(throwable);
            if (previous != null) previous.uncaughtException(thread, throwable);
        });
    }

    public static void setTags(List<String> newTags) {
        tags = newTags == null ? new ArrayList<>() : new ArrayList<>(newTags);
    }

    public static void setUser(String newUser) {
        user = newUser;
    }

    public static void send(Throwable throwable) {
        String app = application == null ? "" : application.getPackageName();
        Log.e(TAG, "app=" + app + " user=" + user + " tags=" + tags, throwable);
    }
}
