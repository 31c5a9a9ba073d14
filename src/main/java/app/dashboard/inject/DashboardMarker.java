/*
 * Empty marker interface that declares no methods and serves only as a tagging type.
 */
package app.dashboard.inject;

public interface DashboardMarker {
}
