package app.di;

import dagger.internal.Factory;
import java.util.Objects;

import v.e;
import v.u.a;

public final class SchedulerFactory implements Factory {
    public final AppModule module;

    public SchedulerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        e scheduler = a.b();
        // If a.b() returns null, this throws with the given message instead of returning null.
        Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return scheduler;
    }
}
