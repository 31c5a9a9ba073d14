package app.crash.reporting;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import app.crashreporting.LoggingCrashReporter;

import java.util.Date;
import java.util.Objects;

import k.e.c.h.d;
import k.e.c.h.e.k.a1;
import k.e.c.h.e.k.h;
import k.e.c.h.e.k.i0;
import k.e.c.h.e.k.l_2;
import k.e.c.h.e.k.m_2;
import k.e.c.h.e.k.n_2;


/**
 * Each method looks the client up again through d.a(), so this class holds no state between calls.
 */
public final class CrashlyticsReporter implements LoggingCrashReporter {

    @Override
    public void initialize(final Application application) {
        // Nothing else is done on initialize.
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void logMessage(final String message) {
        // A null message is ignored.
        if(message != null) {
            final k.e.c.h.e.k.u_2 crasher = d.a().a.g;
            crasher.e_3.a(message);
            final a1 logger = crasher.e_3;
            crasher.f_3.b(new n_2(crasher, logger));
        }
    }

    @Override
    public void recordException(final Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");

        final k.e.c.h.e.k.u_2 crasher = d.a().a.g;
        // The calling thread and the event time are taken here, at the moment of the call, and
        // passed into the event.
        final Thread currentThread = Thread.currentThread();
        Objects.requireNonNull(crasher);
        final Date eventTime = new Date();
        final k.e.c.h.e.k.g worker = crasher.f_3;
        final m_2 exceptionEvent = new m_2(crasher, eventTime, throwable, currentThread);
        worker.b(new h(worker, exceptionEvent));
    }

    @Override
    public void log(final String event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // Unlike logMessage, a null event is not skipped here.
        final i0 core = d.a().a;
        Objects.requireNonNull(core);
        final long timestamp = System.currentTimeMillis() - core.d;
        final k.e.c.h.e.k.u_2 crasher = core.g;
        crasher.f_3.b(new l_2(crasher, timestamp, event));
    }
}
