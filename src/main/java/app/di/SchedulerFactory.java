package app.di;

import dagger.internal.Factory;
import java.util.Objects;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class SchedulerFactory implements Factory {
    public final AppModule module;

    public SchedulerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        Scheduler scheduler = Schedulers.io();
        // If Schedulers.io() returns null, this throws with the given message instead of returning null.
        Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return scheduler;
    }
}
