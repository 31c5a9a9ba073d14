/*
 * Holds an InsightsView and rejects null at construction under the label "view".
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.insights.InsightsView;

public final class TopUpViewModule {
   public final InsightsView view;

   public TopUpViewModule(InsightsView view) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.view = view;
   }
}
