/*
 * Holds a HealthCheckView given at construction in a mutable public field.
 */
package app.di;

import app.dashboard.summary.adapter.HealthCheckView;

public class PresenterModule {
   public HealthCheckView presenter;

   public PresenterModule(HealthCheckView presenter) {
      this.presenter = presenter;
   }
}
