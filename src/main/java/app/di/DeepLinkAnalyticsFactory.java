/*
 * Raw Factory returning as Object what k.a.a.a.a.A gives for the analytics module and the injected
 * analytics service set, along with the literal "Deep Link"; callers must cast the result.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsService;
import java.util.Set;

public final class DeepLinkAnalyticsFactory implements Factory {

    public final AnalyticsModule analyticsModule;
    public final Provider<Set<AnalyticsService>> analyticsServices;

    public DeepLinkAnalyticsFactory(AnalyticsModule analyticsModule, Provider<Set<AnalyticsService>> analyticsServices) {
        this.analyticsModule = analyticsModule;
        this.analyticsServices = analyticsServices;
    }

    @Override
    public Object get() {
        final Set<AnalyticsService> services = analyticsServices.get();
        // The set comes from one provider call per get() and is passed both second and last,
        // around "analyticsServices" and "Deep Link".
        return k.a.a.a.a.A(
                analyticsModule, services, "analyticsServices", "Deep Link", services);
    }
}
