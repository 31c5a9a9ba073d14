/*
 * Declares no members; it can only be used as a type.
 */
package app.ui.ministatement;

public interface MiniStatementMarker {
}
