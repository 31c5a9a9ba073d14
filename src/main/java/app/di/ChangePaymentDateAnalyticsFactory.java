package app.di;

import app.analytics.AnalyticsService;
import java.util.Set;
import n.a.a;

public final class ChangePaymentDateAnalyticsFactory implements l.b.b {

    public final AnalyticsModule analyticsModule;
    public final a<Set<AnalyticsService>> analyticsServices;

    public ChangePaymentDateAnalyticsFactory(AnalyticsModule analyticsModule, a<Set<AnalyticsService>> analyticsServices) {
        this.analyticsModule = analyticsModule;
        this.analyticsServices = analyticsServices;
    }

    /**
     * Only the name string "Change Payment Date" differs from the other analytics factories.
     * services is passed twice, and the untyped result comes back as Object.
     */
    @Override
    public Object get() {
        final Set<AnalyticsService> services = analyticsServices.get();
        return k.a.a.a.a.A(
                analyticsModule, services, "analyticsServices", "Change Payment Date", services);
    }
}
