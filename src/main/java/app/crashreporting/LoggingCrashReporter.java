/*
 * Crash reporter contract that adds one plain log method alongside logMessage.
 */
package app.crashreporting;

public interface LoggingCrashReporter extends  CrashReporter {

     void log(String message);
}
