package app.di;

import app.analytics.AnalyticsService;
import java.util.Set;
import n.a.a;

public final class BugsAnalyticsFactory implements l.b.b {

    public final AnalyticsModule analyticsModule;
    public final a<Set<AnalyticsService>> analyticsServices;

    public BugsAnalyticsFactory(AnalyticsModule analyticsModule, a<Set<AnalyticsService>> analyticsServices) {
        this.analyticsModule = analyticsModule;
        this.analyticsServices = analyticsServices;
    }

    /**
     * Same as the other analytics factories except for the name "Bugs". services appears twice in
     * the call, and the result is untyped.
     */
    @Override
    public Object get() {
        final Set<AnalyticsService> services = analyticsServices.get();
        return k.a.a.a.a.A(
                analyticsModule, services, "analyticsServices", "Bugs", services);
    }
}
