package app.repository;

import java.util.Objects;
import java.util.concurrent.Executor;

import k.e.a.e.a.h.d;

import rx.Emitter;

public final class UpdateInfoLoader<T> implements v.p.b {

    public final AppUpdateCache state;

    public UpdateInfoLoader(AppUpdateCache state) {
        this.state = state;
    }

    @Override
    public final void call(Object it) {
        Emitter emitter = (Emitter) it;
        // Requests update info from the manager. Listeners below connect the returned task to the
        // emitter.
        k.e.a.e.a.h.p_2 task = state.appUpdateManager.b();

        EmitterResultListener resultListener = new EmitterResultListener<>(emitter);

        // Throws NullPointerException if the manager returned no task.
        Objects.requireNonNull(task);
        Executor executor = d.a;

        // All three listeners share one executor and are registered before e() is called.
        task.d(executor, resultListener);
        task.c(executor, new EmitterErrorListener(emitter));

        EmitterCompletionListener<k.e.a.e.a.a.a> completionListener = new EmitterCompletionListener<>(emitter);
        task.b.a(new k.e.a.e.a.h.f<>(executor, completionListener));
        task.e();
    }
}
