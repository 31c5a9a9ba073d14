/*
 * Builds a new ActivityOrientationChecker on every get call around whichever Activity the activity
 * provider returns at that moment, so no checker is shared between calls.
 */
package app.di;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityNavigatorFactory implements Factory {
  public final ActivityHolder module;

  public final Provider<Activity> activityProvider;

  public ActivityNavigatorFactory(ActivityHolder module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    Activity activity = activityProvider.get();
    return new app.ui.orientation.ActivityOrientationChecker(activity);
  }
}
