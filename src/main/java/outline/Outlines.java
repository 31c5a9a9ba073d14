/*
 * Static helpers for the dependency-injection factories: one builds an AnalyticsDispatcher after
 * two null checks, and two join strings.
 */
package outline;

import java.util.Objects;
import java.util.Set;

import app.analytics.AnalyticsDispatcher;
import app.di.AnalyticsModule;
import kotlin.jvm.internal.Intrinsics;

/** R8 outline helpers shared by the factories of app.di. */
public final class Outlines {

  private Outlines() {
  }

  public static AnalyticsDispatcher provideScreenAnalytics(AnalyticsModule module, Set services, String name, String category, Set value) {
    Objects.requireNonNull(module);
    // Throws a NullPointerException naming the name argument when services is null. Only category
    // and value reach the dispatcher.
    Intrinsics.checkNotNullParameter(services, name);
    return new AnalyticsDispatcher(category, value);
  }

  /**
   * Returns the builder's whole content, including any text it held before, and leaves the builder
   * extended.
   */
  public static String appendAndBuild(StringBuilder builder, String first, String second) {
    builder.append(first);
    builder.append(second);
    return builder.toString();
  }

  /**
   * A null operand becomes the text null, so concat(null, "x") gives "nullx".
   */
  public static String concat(String first, String second) {
    return first + second;
  }
}
