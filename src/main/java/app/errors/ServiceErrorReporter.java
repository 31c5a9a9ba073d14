/*
 * Wraps another ErrorHandler so that each callback first records a new Throwable with the crash
 * reporter. It then calls the same method on the delegate with the same arguments. Timeouts, wrong
 * device dates and fatal errors are recorded under fixed labels, while the two message-based
 * callbacks record the message itself.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.services.exception.AbstractServiceError;

import app.crashreporting.CrashReporter;


public final class ServiceErrorReporter implements ErrorHandler {

    public final ErrorHandler delegate;

    public final CrashReporter crashReporting;


    public ServiceErrorReporter(
            final ErrorHandler errorHandlingService,
            final CrashReporter crashReporting
    ) {
        Intrinsics.checkNotNullParameter(errorHandlingService, "errorHandlingService");
        Intrinsics.checkNotNullParameter(crashReporting, "crashReporting");
        this.delegate = errorHandlingService;
        this.crashReporting = crashReporting;
    }

    @Override
    public  void onUnknownError(AbstractServiceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.reportMessage( "Timeout");
        this.delegate.onUnknownError(error);
    }

    @Override
    public void onRetryableError(AbstractServiceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.reportMessage("Device date wrong");
        this.delegate.onRetryableError(error);
    }

    @Override
    public void onErrorWithMessage(AbstractServiceError error, String errorMessage) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The message is recorded as given and may be null, e.g. for a generic error with no cause
        // text.
        this.reportMessage(errorMessage);
        this.delegate.onErrorWithMessage(error, errorMessage);
    }

    @Override
    public void onError(AbstractServiceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.reportMessage(error.getMessage());
        this.delegate.onError(error);
    }

    @Override
    public  void onFatalError(AbstractServiceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        reportMessage("Server unavailable" );
        delegate.onFatalError(error);
    }

    public final void reportMessage(String message) {
        // Each report is a fresh Throwable whose stack trace points here, not to where the service
        // error arose, and the service error is not attached as its cause.
        this.crashReporting.recordException((Throwable)(new Throwable(message)));
    }

}
