/*
 * Empty final class with no members; it declares no provider methods.
 */
package app.di;

public final class CacheModule {}
