/*
 * Abstract module type with no members, held by the analytics set factories.
 */
package app.di;

public abstract class AnalyticsModule {
}
