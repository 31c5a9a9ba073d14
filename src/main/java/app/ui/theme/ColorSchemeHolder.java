/*
 * Exposes only a single shared instance and holds no state or behaviour.
 */
package app.ui.theme;

public final class ColorSchemeHolder {

    public static final ColorSchemeHolder instance = new ColorSchemeHolder();


}
