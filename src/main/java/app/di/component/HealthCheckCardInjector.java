/*
 * Returned by AppComponent.createHealthCheckCard(PresenterModule) to inject a HealthCheckCardView.
 */
package app.di.component;

import app.dashboard.summary.adapter.HealthCheckCardView;

public interface HealthCheckCardInjector {
    void inject(HealthCheckCardView view);
}
