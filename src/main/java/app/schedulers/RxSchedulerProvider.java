/*
 * RxJava 1 implementation of SchedulerProvider that hands out the library's standard IO,
 * computation and Android main-thread schedulers.
 */
package app.schedulers;


import kotlin.jvm.internal.Intrinsics;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class RxSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler io() {
        Scheduler io = Schedulers.io();
        // Each getter asserts that the library value is non-null, so a caller gets either a
        // non-null scheduler or an immediate exception.
        Intrinsics.checkNotNullExpressionValue(io, "Schedulers.io()");
        return io;
    }

    @Override
    public Scheduler computation() {
        Scheduler computation = Schedulers.computation();
        Intrinsics.checkNotNullExpressionValue(computation, "Schedulers.computation()");
        return computation;
    }

    @Override
    public Scheduler main() {
        // Work scheduled here runs on Android's main thread, where views may be touched.
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(mainThread, "AndroidSchedulers.mainThread()");
        return mainThread;
    }

}
