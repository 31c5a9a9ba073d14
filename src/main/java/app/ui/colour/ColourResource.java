/*
 * Wraps one Android colour resource id as an immutable value.
 */
package app.ui.colour;

public final class ColourResource {
    public final int colourRes;

    public ColourResource(int colourRes) {
        this.colourRes = colourRes;
    }
}
