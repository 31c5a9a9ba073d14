package app.di;

/**
 * Marker argument of CombinedSetProvider's constructor; it carries nothing.
 */
public final class SetProviderMarker {
}
