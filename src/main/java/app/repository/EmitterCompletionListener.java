package app.repository;

import rx.Emitter;

public final class EmitterCompletionListener<ResultT> implements k.e.a.e.a.h.a<k.e.a.e.a.a.a> {

    public final Emitter emitter;

    public EmitterCompletionListener(Emitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void a(k.e.a.e.a.h.p_2<k.e.a.e.a.a.a> it) {
        // The task passed in is ignored. Every call goes to the emitter's a.
        emitter.a();
    }
}
