/*
 * Assembles a CompositeCrashReporter from the ApplicationState, a RaygunReporter created in place,
 * and a LoggingCrashReporter from its provider; both providers are queried on each get() call
 * before construction.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.crash.reporting.CompositeCrashReporter;
import app.crash.reporting.RaygunReporter;
import app.crashreporting.LoggingCrashReporter;

public final class MovingInteractorFactory implements Factory<CompositeCrashReporter> {

    public final Provider<ApplicationState> paymentProvider;
    public final Provider<LoggingCrashReporter> tokenProvider;

    public MovingInteractorFactory(Provider<ApplicationState> paymentProvider, Provider<LoggingCrashReporter> tokenProvider) {
        this.paymentProvider = paymentProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public CompositeCrashReporter get() {
        final ApplicationState applicationState = paymentProvider.get();
        final LoggingCrashReporter loggingReporter = tokenProvider.get();
        // The RaygunReporter is not injected: each get() constructs a new one and places it
        // between the application state and the logging reporter, matching the constructor's
        // order.
        return new CompositeCrashReporter(
                applicationState,
                new RaygunReporter(),
                loggingReporter
        );
    }
}
