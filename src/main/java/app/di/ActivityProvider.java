/*
 * Dagger factory that hands out the FragmentActivity stored in an ActivityHolder instead of
 * building anything new.
 */
package app.di;

import dagger.internal.Factory;
import java.util.Objects;

public final class ActivityProvider implements Factory {
  public final ActivityHolder activity;

  public ActivityProvider(ActivityHolder activity) {
    this.activity = activity;
  }

  @Override
  public Object get() {
    androidx.fragment.app.FragmentActivity provided = activity.activity;
    // A null activity throws NullPointerException here, with the @Provides null message, rather
    // than being injected.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
