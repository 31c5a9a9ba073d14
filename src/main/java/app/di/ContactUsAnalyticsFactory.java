package app.di;

import app.analytics.AnalyticsService;
import java.util.Set;
import n.a.a;

public final class ContactUsAnalyticsFactory implements l.b.b {

    public final AnalyticsModule analyticsModule;
    public final a<Set<AnalyticsService>> analyticsServices;

    public ContactUsAnalyticsFactory(AnalyticsModule analyticsModule, a<Set<AnalyticsService>> analyticsServices) {
        this.analyticsModule = analyticsModule;
        this.analyticsServices = analyticsServices;
    }

    @Override
    public Object get() {
        final Set<AnalyticsService> services = analyticsServices.get();
        // Differs from the other analytics factories only in the name "Contact Us". services is
        // passed twice, and the result is returned as Object.
        return k.a.a.a.a.A(
                analyticsModule, services, "analyticsServices", "Contact Us", services);
    }
}
