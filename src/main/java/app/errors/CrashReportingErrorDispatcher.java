/*
 * Decorates another ErrorDispatcher2 so that each reported throwable or service error is first
 * recorded with the crash reporter and then forwarded unchanged to the wrapped dispatcher.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;
import app.crashreporting.CrashReporter;
import nz.co.alvorio.android.services.exception.AbstractServiceError;

public final class CrashReportingErrorDispatcher implements ErrorDispatcher2 {

    public final ErrorDispatcher2 dispatcher;
    public final CrashReporter crashReporting;

    public CrashReportingErrorDispatcher(ErrorDispatcher2 errorDispatchingService, CrashReporter crashReporting) {
        // A null argument fails here, at construction, rather than on the first report.
        Intrinsics.checkNotNullParameter(errorDispatchingService, "errorDispatchingService");
        Intrinsics.checkNotNullParameter(crashReporting, "crashReporting");
        this.dispatcher = errorDispatchingService;
        this.crashReporting = crashReporting;
    }

    @Override
    public void reportThrowable(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Recording comes first, so the exception is captured even if the wrapped dispatcher
        // throws; if recording throws, the dispatcher is not reached.
        crashReporting.recordException(throwable);
        dispatcher.reportThrowable(throwable);
    }

    @Override
    public void reportServiceError(AbstractServiceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // A service error is itself a Throwable, so it is recorded as an exception before it is
        // forwarded.
        crashReporting.recordException(error);
        dispatcher.reportServiceError(error);
    }
}
