/*
 * Raw Factory whose get() returns, as Object, whatever k.a.a.a.a.A yields for the analytics module
 * and the current set of analytics services, together with the literal "Bugs"; callers must cast
 * the result.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsService;
import java.util.Set;

public final class BugsAnalyticsFactory implements Factory {

    public final AnalyticsModule analyticsModule;
    public final Provider<Set<AnalyticsService>> analyticsServices;

    public BugsAnalyticsFactory(AnalyticsModule analyticsModule, Provider<Set<AnalyticsService>> analyticsServices) {
        this.analyticsModule = analyticsModule;
        this.analyticsServices = analyticsServices;
    }

    @Override
    public Object get() {
        final Set<AnalyticsService> services = analyticsServices.get();
        // The services set is fetched once per call and passed twice, second and last, with the
        // literals "analyticsServices" and "Bugs" between the two.
        return k.a.a.a.a.A(
                analyticsModule, services, "analyticsServices", "Bugs", services);
    }
}
