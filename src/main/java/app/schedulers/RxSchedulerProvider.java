package app.schedulers;

import o.h.b.g;

import v.e;

/**
 * Implements SchedulerProvider with the io, computation and Android main-thread schedulers named
 * in each label.
 */
public final class RxSchedulerProvider implements SchedulerProvider {

    @Override
    public e io() {
        e io = v.u.a.b();
        g.d(io, "Schedulers.io()");
        return io;
    }

    @Override
    public e computation() {
        e computation = v.u.a.a().a;
        g.d(computation, "Schedulers.computation()");
        return computation;
    }

    @Override
    public e main() {
        e mainThread = v.o.b.a.b.a_4;
        g.d(mainThread, "AndroidSchedulers.mainThread()");
        return mainThread;
    }

}
