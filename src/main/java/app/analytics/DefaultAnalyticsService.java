/*
 * Marker subtype of AnalyticsService that adds no methods; FirebaseAnalyticsService implements it.
 */
package app.analytics;

public interface DefaultAnalyticsService extends AnalyticsService {
}
