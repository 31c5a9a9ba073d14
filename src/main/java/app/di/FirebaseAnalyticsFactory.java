/*
 * Wraps the DefaultAnalyticsService from its provider in a one-element set and returns that set.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.DefaultAnalyticsService;

public final class FirebaseAnalyticsFactory implements Factory {

  public final DefaultModule module;

  public final Provider<DefaultAnalyticsService> analyticsProvider;

  public FirebaseAnalyticsFactory(
      DefaultModule module1,
      Provider<DefaultAnalyticsService> analyticsProvider1) {
    this.module = module1;
    this.analyticsProvider = analyticsProvider1;
  }

  @Override
  public Object get() {
    DefaultAnalyticsService analytics = analyticsProvider.get();
    // Kotlin's single-argument setOf gives a read-only set holding just this service; a new set is
    // built on every call.
    return kotlin.collections.SetsKt.setOf(analytics);
  }
}
