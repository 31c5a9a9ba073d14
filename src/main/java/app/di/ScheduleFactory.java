/*
 * Supplies RxAndroid's main-thread Scheduler, refusing to hand out null.
 */
package app.di;

import dagger.internal.Factory;
import java.util.Objects;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class ScheduleFactory implements Factory {
  public final ApplicationModule module;

  public ScheduleFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Scheduler scheduler = AndroidSchedulers.mainThread();
    // Throws NullPointerException with this message if mainThread() yields null, instead of
    // injecting null.
    Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
    return scheduler;
  }
}
