/*
 * Holds one DashboardMarker in a final field set once at construction.
 */
package app.di;

import app.dashboard.inject.DashboardMarker;

public class ServiceHolder3 {
    public final DashboardMarker service;

    public ServiceHolder3(DashboardMarker service) {
        this.service = service;
    }
}
