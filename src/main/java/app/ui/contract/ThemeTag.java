/*
 * Declares no members, so implementing it adds only this type.
 */
package app.ui.contract;

public interface ThemeTag {

}
