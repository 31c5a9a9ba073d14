/*
 * Raw Factory whose get() returns, as Object, the result of k.a.a.a.a.A for the analytics module
 * and the injected analytics service set, labelled with the literal "Change Payment Date"; callers
 * must cast it.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsService;
import java.util.Set;

public final class ChangePaymentDateAnalyticsFactory implements Factory {

    public final AnalyticsModule analyticsModule;
    public final Provider<Set<AnalyticsService>> analyticsServices;

    public ChangePaymentDateAnalyticsFactory(AnalyticsModule analyticsModule, Provider<Set<AnalyticsService>> analyticsServices) {
        this.analyticsModule = analyticsModule;
        this.analyticsServices = analyticsServices;
    }

    @Override
    public Object get() {
        final Set<AnalyticsService> services = analyticsServices.get();
        // One provider call per get(); the same set is passed in the second and fifth positions,
        // with "analyticsServices" and "Change Payment Date" in between.
        return k.a.a.a.a.A(
                analyticsModule, services, "analyticsServices", "Change Payment Date", services);
    }
}
