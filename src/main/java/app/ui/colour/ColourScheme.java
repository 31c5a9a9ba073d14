/*
 * A primary colour resource id plus a map from integer keys to colours.
 */
package app.ui.colour;

import java.util.Map;

public interface ColourScheme {
    int getColourRes();

    Map<Integer, ColourResource> getColourMap();
}
