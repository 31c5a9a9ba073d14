/*
 * Empty type held by CachedValueProvider and ValueProvider as their dependency.
 */
package app.inject.provider;

public class SharedDependency {}
