package app.repository;

import k.e.a.e.a.h.c;

import rx.Emitter;

/**
 * Forwards each result to the emitter given at construction.
 */
public final class EmitterResultListener<ResultT> implements c {
    public final Emitter emitter;

    public EmitterResultListener(Emitter emitter) {
        this.emitter = emitter;
    }

    /**
     * The argument is cast first; any other type throws ClassCastException before the emitter is
     * reached.
     */
    @Override
    public final void b(Object o) {
        k.e.a.e.a.a.a result = (k.e.a.e.a.a.a) o;
        this.emitter.b(result);
    }
}
