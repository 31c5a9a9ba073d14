/*
 * Sorts a failure into one of the error handler's callbacks, or passes known errors to a separate
 * listener. A throwable is first wrapped as an AbstractServiceError. It is then checked in order
 * as a known, network or HTTP error, and anything else goes to onError. Network errors are split
 * by their cause, and HTTP errors by status code.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.Locale;

import javax.net.ssl.SSLHandshakeException;

import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.services.exception.HttpError;
import nz.co.alvorio.android.services.exception.NetworkError;
import nz.co.alvorio.android.services.exception.AlvorioKnownError;


public final class ErrorDispatcher implements ErrorDispatcher2 {

    public final ErrorHandler errorHandler;

    public final KnownErrorListener knownErrorHandler;

    public ErrorDispatcher(
            ErrorHandler errorHandler,
            KnownErrorListener alvorioErrorDispatchingService
    ) {
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(alvorioErrorDispatchingService, "alvorioErrorDispatchingService");
        this.errorHandler = errorHandler;
        this.knownErrorHandler = alvorioErrorDispatchingService;

    }

    @Override
    public void reportThrowable(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // The wrapped result is asserted non-null, so a null here throws before any handler runs.
        AbstractServiceError serviceError =
        AbstractServiceError.fromThrowable(throwable);
        Intrinsics.checkNotNullExpressionValue(serviceError, "AbstractServiceError.get\u2026ctServiceError(throwable)");
        reportServiceError(serviceError);
    }

    @Override
    public void reportServiceError(AbstractServiceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Throwable cause = error.getCause();
        if (error instanceof AlvorioKnownError) {
            knownErrorHandler.onKnownError((AlvorioKnownError)error);
        }  else if (error instanceof NetworkError)  {
            // A network error with no cause goes to onError rather than to the timed-out screen.
            if (cause != null) {


                if (cause instanceof SSLHandshakeException) {
                    String message = error.getMessage();
                    // The message must be non-null here; a null one throws instead of being
                    // routed.
                    Intrinsics.checkNotNull(message);
                    // Both substrings must appear, matched case-sensitively, before the handshake
                    // failure is treated as a wrong device date; any other handshake failure goes
                    // to onUnknownError.
                    boolean containsCurrentTimeMessage = kotlin.text.StringsKt.contains(message, "current time", false);
                    if (containsCurrentTimeMessage)  {
                        message = error.getMessage();
                        Intrinsics.checkNotNull((Object)message);
                        boolean containsExpirationTimeMessage = kotlin.text.StringsKt.contains(message, ", expiration time: ", false);
                        if (containsExpirationTimeMessage) {
                            errorHandler.onRetryableError(error);
                            return;
                        }
                    }
                    errorHandler.onUnknownError((AbstractServiceError)error);
                } else   {
                    errorHandler.onUnknownError( error);
                }
            }  else
            {
              errorHandler.onError(error);
            }
          } else if (error instanceof HttpError)  {
                int errorCode = ((HttpError)error).errorCode;
                Object[] formatArgs = new Object[]{errorCode, error.getMessage()};
                String.format("HttpError occurred %d: %s", Arrays.copyOf(formatArgs, formatArgs.length));
                // Statuses 404 and 503 go to onFatalError; any other status gets a message, e.g.
                // status 500 with message "Server error" becomes "HTTP 500: Server error".
                if (errorCode != 404 && errorCode != 503) {
                    ServiceErrorListener serviceErrorListener = errorHandler;
                    // Locale.ENGLISH keeps the status digits in ASCII whatever the device locale.
                    String errorMsg = String.format(Locale.ENGLISH, "HTTP %d: %s", Arrays.copyOf(new Object[]{errorCode, error.getMessage()}, 2));
                    Intrinsics.checkNotNullExpressionValue( errorMsg, "java.lang.String.format(locale, format, *args)");
                    serviceErrorListener.onErrorWithMessage(error, errorMsg);
                } else  {
                    errorHandler.onFatalError(error);
                }
             } else  {
                // Errors of none of the three handled types.
                errorHandler.onError( error);
            }
    }

}
