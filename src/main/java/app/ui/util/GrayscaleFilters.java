/*
 * Holds one shared colour filter, built once when the class loads, that draws whatever it is
 * applied to in grayscale.
 */
package app.ui.util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Convenience wrapper for holding reusable {@link ColorMatrixColorFilter} instances.
 *
 */

public final class GrayscaleFilters {

    public static final ColorMatrixColorFilter GRAYSCALE_FILTER;

    static {
        final ColorMatrix cm = new ColorMatrix();
        // A saturation of 0 removes all colour and keeps only brightness.
        cm.setSaturation(0f);
        GRAYSCALE_FILTER = new ColorMatrixColorFilter(cm);
    }
}
