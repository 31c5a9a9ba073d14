/*
 * Adds nothing to AnalyticsModule; FirebaseAnalyticsFactory takes one of these as its module.
 */
package app.di;

public final class DefaultModule extends AnalyticsModule {
}
