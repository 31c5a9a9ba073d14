/*
 * Declares no members; AccountSelector only requires a non-null instance on its fallback path.
 */
package app.display;

public class SelectionPolicy {
}
