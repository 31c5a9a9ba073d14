package k.a.a.a;

import java.util.Objects;
import java.util.Set;

import app.analytics.AnalyticsDispatcher;
import app.di.AnalyticsModule;
import kotlin.jvm.internal.Intrinsics;

/** R8 outline helper shared by the screen analytics factories of app.di. */
public final class a {

  private a() {
  }

  public static AnalyticsDispatcher A(AnalyticsModule module, Set services, String name, String category, Set value) {
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(services, name);
    return new AnalyticsDispatcher(category, value);
  }
}
