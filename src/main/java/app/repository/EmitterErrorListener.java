package app.repository;

import rx.Emitter;

public final class EmitterErrorListener implements k.e.a.e.a.h.b {

    public final Emitter emitter;

    public EmitterErrorListener(Emitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void c(Exception exception) {
        emitter.d(exception);
    }
}
