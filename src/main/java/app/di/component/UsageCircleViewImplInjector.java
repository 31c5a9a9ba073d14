/*
 * Returned by AppComponent.createUsageCircleViewImpl(PeriodViewModel) to inject a
 * UsageCircleViewImpl.
 */
package app.di.component;

import app.ui.usagecircle.UsageCircleViewImpl;

public interface UsageCircleViewImplInjector {
    void inject(UsageCircleViewImpl usageCircleView);
}
