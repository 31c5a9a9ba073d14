package app.di;

import dagger.internal.Factory;
import java.util.Objects;

import v.e;
import v.o.b.a;

public final class ScheduleFactory implements Factory {
  public final ApplicationModule module;

  public ScheduleFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    e scheduler = a.b.a_4;
    // Throws a NullPointerException if that static field is null at call time.
    Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
    return scheduler;
  }
}
