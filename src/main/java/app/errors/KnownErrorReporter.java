/*
 * Records every known error with the crash reporter, then forwards it unchanged to the inner
 * listener. The recorded throwable wraps the error as its cause. It is named "E" plus the code's
 * number, e.g. "E42" for errorCode 42, or a fixed label when the error has no code.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.services.exception.AlvorioErrorCode;
import nz.co.alvorio.android.services.exception.AlvorioKnownError;

import app.crashreporting.CrashReporter;


public final class KnownErrorReporter implements KnownErrorListener {

    public final KnownErrorListener inner;

    public final CrashReporter crashReporting;

    public KnownErrorReporter(
            KnownErrorListener inner,
            CrashReporter crashReporting
    ) {
        Intrinsics.checkNotNullParameter(inner, "inner");
        Intrinsics.checkNotNullParameter(crashReporting, "crashReporting");
        this.inner = inner;
        this.crashReporting = crashReporting;
    }

    @Override
    public void onKnownError(AlvorioKnownError knownError) {
        Intrinsics.checkNotNullParameter(knownError, "knownError");
        if (knownError.getErrorCode() != null) {
            AlvorioErrorCode code = knownError.getErrorCode();
            Intrinsics.checkNotNullExpressionValue( code,"knownError.errorCode");
            crashReporting.recordException((Throwable)(new Throwable("E" + code.errorCode, knownError)));
        }  else {
            crashReporting.recordException((Throwable)(new Throwable("Unnumbered Voltmart Error", knownError)));
        }
        // Forwarding comes after recording in both branches, so the crash reporter sees the error
        // before the inner listener opens any screen.
        inner.onKnownError(knownError);
    }
}
