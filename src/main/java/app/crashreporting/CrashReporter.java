/*
 * Contract for a crash reporter that is set up with the Application and then records exceptions
 * and log messages.
 */
package app.crashreporting;

import android.app.Application;

public interface CrashReporter {

    void initialize(Application application);

    void recordException(Throwable throwable);

    void logMessage(String message);

    /**
     * By default, the user id is simply passed on to logMessage.
     */
    default void setUserId(String userId) {
        logMessage(userId);
    }
}
