/*
 * Final class with no members that implements MarkerInterface, so instances carry only that type.
 */
package app.ui.util;

public final class EmptyMarker implements MarkerInterface {

}
