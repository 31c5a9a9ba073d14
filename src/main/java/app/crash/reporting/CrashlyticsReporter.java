/*
 * Forwards crash reporting to Firebase Crashlytics: messages set the user ID, exceptions are
 * recorded as non-fatal reports, and events are appended to the Crashlytics log.
 */
package app.crash.reporting;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import app.crashreporting.LoggingCrashReporter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;


/**
 * Each method looks the client up again through getInstance(), so this class holds no state between calls.
 */
public final class CrashlyticsReporter implements LoggingCrashReporter {

    @Override
    public void initialize(final Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void logMessage(final String message) {
        if(message != null) {
            // The message is used as an identifier rather than a log line, and each call replaces
            // the previous user ID.
            FirebaseCrashlytics.getInstance().setUserId(message);
        }
    }

    @Override
    public void recordException(final Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");

        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    @Override
    public void log(final String event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // Unlike logMessage, this adds a line to the log that is attached to later reports.
        FirebaseCrashlytics.getInstance().log(event);
    }
}
