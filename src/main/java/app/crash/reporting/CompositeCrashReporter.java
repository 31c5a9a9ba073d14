/*
 * Fans every crash-reporting call out to two delegate reporters, always in the same order: the
 * Raygun one, then the Crashlytics one. recordException first looks up the current customer in the
 * shared application state. When there is one, it sends the customer's tracking UUID through
 * logMessage, so both delegates receive it before the exception. Null messages reach neither
 * delegate.
 */
package app.crash.reporting;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;

import nz.co.alvorio.android.model.Customer;


public final class CompositeCrashReporter implements CrashReporter {

    public final ApplicationState applicationState;
    public final CrashReporter raygunReporter;
    public final CrashReporter crashlyticsReporter;

    public CompositeCrashReporter(ApplicationState applicationState,
            CrashReporter raygunReporter,
            CrashReporter crashlyticsReporter) {
        Intrinsics.checkNotNullParameter(applicationState, "applicationState");
        Intrinsics.checkNotNullParameter(raygunReporter, "raygunCrashReporting");
        Intrinsics.checkNotNullParameter(crashlyticsReporter, "crashlyticsReporting");
        this.applicationState = applicationState;
        this.raygunReporter = raygunReporter;
        this.crashlyticsReporter = crashlyticsReporter;
    }

    @Override
    public void initialize(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        raygunReporter.initialize(application);
        crashlyticsReporter.initialize(application);
    }

    @Override
    public void logMessage(String message) {
        // A null message is dropped here, which also covers a customer whose tracking UUID is
        // null.
        if(message != null) {
            raygunReporter.logMessage(message);
            crashlyticsReporter.logMessage(message);
        }
    }

    @Override
    public void recordException(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // The customer is read at the time of each exception, so changes to the application state
        // between calls are picked up.
        final Customer customer = applicationState.getCustomer();
        if(customer != null) {
            logMessage(customer.getTrackingUUID());
        }
        raygunReporter.recordException(throwable);
        crashlyticsReporter.recordException(throwable);
    }
}
