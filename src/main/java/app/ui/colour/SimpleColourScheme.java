/*
 * Fixed-value ColourScheme returned by ColourSchemeFactory, holding a primary colour id and a
 * colour map.
 */
package app.ui.colour;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;


public final class SimpleColourScheme implements ColourScheme {
    public final int colourRes;
    public final Map<Integer, ColourResource> colourMap;

    @Override
    public int getColourRes() {
        return this.colourRes;
    }

    @Override
    public Map<Integer, ColourResource> getColourMap() {
        // Returns the stored map itself, so changes made through it show up in this scheme.
        return this.colourMap;
    }

    public SimpleColourScheme(int colourRes, Map<Integer, ColourResource> colourMap) {
        Intrinsics.checkNotNullParameter(colourMap, "colourMap");
        this.colourRes = colourRes;
        this.colourMap = colourMap;
    }
}
