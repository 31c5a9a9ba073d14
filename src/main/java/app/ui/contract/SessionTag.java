/*
 * Marker interface with no members; implementing it adds only this type.
 */
package app.ui.contract;

public interface SessionTag {

}
