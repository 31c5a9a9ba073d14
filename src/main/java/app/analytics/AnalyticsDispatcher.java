/*
 * Fans each tracking call out to every service in the set given at construction, and tags events
 * with one shared category. Screen views are passed on only when the name is non-null; user type
 * and user property calls are turned into label events under the category.
 */
package app.analytics;

import java.util.Iterator;
import java.util.Set;

import nz.co.alvorio.android.model.analytics.AnalyticsParameter;

public final class AnalyticsDispatcher implements AnalyticsTracker {
    public final String category;

    public final Set<AnalyticsService> services;

    /**
     * Initialize with the given services and category.
     *
     * @param category          The category for all services.
     * @param analyticsServices The analytics services to use.
     */
    public AnalyticsDispatcher(String category, Set<AnalyticsService> analyticsServices) {
        this.category = category;

        this.services = analyticsServices;
    }


    public Set<AnalyticsService> getServices() {
        return services;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public void trackScreen(String screenName) {
        // The null check sits inside the loop, so a null name reaches no service; with an empty
        // set every method here does nothing.
        for (AnalyticsService analyticsService : getServices()) {
            if (screenName != null) {
                analyticsService.trackScreen(screenName);
            }
        }
    }

    @Override
    public void setUserId(String screenName) {
        Iterator it = getServices().iterator();
        while (it.hasNext()) {
            ((AnalyticsService) it.next()).setUserId(screenName);
        }
    }

    @Override
    public void setUserType(String action) {
        // The same value is sent as both action and label, so setUserType("pro") logs action "pro"
        // with label "pro".
        setUserProperty(action, action);
    }

    @Override
    public void setUserProperty(String action, String label) {
        Iterable allServices = getServices();

        for (Object element : allServices) {
            AnalyticsService service = (AnalyticsService) element;
            // Sent to each service as a three-string event, not as a user property.
            service.logEvent(getCategory(), action, label);
        }
    }

    @Override
    public void logEvent(String action, AnalyticsParameter[] parameters) {
        for (AnalyticsService analyticsService : services) {
            // The same category and parameters array go to each service in turn.
            analyticsService.logEventWithParameters(category, action, parameters);
        }
    }
}
