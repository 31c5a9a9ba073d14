/*
 * Marker interface with no members; implementing it adds only this type.
 */
package app.ui.util;

public interface MarkerInterface {}
