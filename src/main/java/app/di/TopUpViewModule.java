package app.di;

import app.insights.InsightsView;

/**
 * Despite its name, this module wraps an InsightsView, fixed at construction.
 */
public final class TopUpViewModule {
   public final InsightsView view;

   public TopUpViewModule(InsightsView view) {
      o.h.b.g.e(view, "view");
      this.view = view;
   }
}
