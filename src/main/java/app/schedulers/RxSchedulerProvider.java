package app.schedulers;


import kotlin.jvm.internal.Intrinsics;
import v.e;

/**
 * Implements SchedulerProvider with the io, computation and Android main-thread schedulers named
 * in each label.
 */
public final class RxSchedulerProvider implements SchedulerProvider {

    @Override
    public e io() {
        e io = v.u.a.b();
        Intrinsics.checkNotNullExpressionValue(io, "Schedulers.io()");
        return io;
    }

    @Override
    public e computation() {
        e computation = v.u.a.a().a;
        Intrinsics.checkNotNullExpressionValue(computation, "Schedulers.computation()");
        return computation;
    }

    @Override
    public e main() {
        e mainThread = v.o.b.a.b.a_4;
        Intrinsics.checkNotNullExpressionValue(mainThread, "AndroidSchedulers.mainThread()");
        return mainThread;
    }

}
