/*
 * Holds the settings of a bar graph: the highlighted bar, whether selection is highlighted, bar
 * width and spacing, y-label formats and typeface, a function from a maximum value and a label
 * count to label values, the x-label text size and an optional fixed maximum. The constructor
 * takes defaults for some settings from a bit mask. equals, hashCode and toString each cover all
 * nine fields in declaration order.
 */
package chart.bar.config;

import android.graphics.Typeface;

import java.util.List;

import app.util.text.Values;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GraphConfiguration {
    public final int centerBarHighlight;
    public final boolean highlightSelectedItem;
    public final int barWidth;
    public final List<String> labelFormats;
    public final Function2<Float, Integer, List<Float>> calculateLabelValues;
    public final Typeface labelTypeface;
    public final int barSpacing;
    /**
     * xLabelTextSize and defaultMaxGraphValue are not final, so changing either after construction
     * changes equals and hashCode, which matters while the object sits in a hash-based collection.
     */
    public float xLabelTextSize;
    public Float defaultMaxGraphValue;

    /**
     * @param centerBarHighlight Position of bar in graph to highlight.
     * @param highlightSelectedItem Whether to highlight the selected bar or not.
     * @param barWidth Width in pixels of each bar.
     * @param labelFormats Formats for each y label.
     * @param calculateLabelValues Calculates the label values from a maximum value and a number of labels.
     * @param labelTypeface Typeface of labels.
     * @param barSpacing Spacing between the columns in pixel.
     * @param xLabelTextSize Text size of labels.
     * @param defaultMaxGraphValue Fixed maximum value for graph.
     * @param defaultsMask Bits selecting which optional parameters take their default value.
     */
    public GraphConfiguration(int centerBarHighlight, boolean highlightSelectedItem, int barWidth,
            List labelFormats, Function2 calculateLabelValues, Typeface labelTypeface, int barSpacing,
            float xLabelTextSize, Float defaultMaxGraphValue, int defaultsMask) {
        // Only mask bits 1, 2, 0x40, 0x80 and 0x100 are read; a set bit replaces its argument with
        // 0, false, 0, 11.0F or null. For example, mask 0x81 sets centerBarHighlight to 0 and
        // xLabelTextSize to 11.0F and keeps the other arguments as passed.
        int highlight = (defaultsMask & 1) != 0 ? 0 : centerBarHighlight;
        boolean highlightSelected = (defaultsMask & 2) != 0 ? false : highlightSelectedItem;
        int spacing = (defaultsMask & 0x40) != 0 ? 0 : barSpacing;
        float textSize = (defaultsMask & 0x80) != 0 ? 11.0F : xLabelTextSize;
        Float maxGraphValue = (defaultsMask & 0x100) != 0 ? null : defaultMaxGraphValue;
        this.centerBarHighlight = highlight;
        this.highlightSelectedItem = highlightSelected;
        // barWidth, labelFormats, calculateLabelValues and labelTypeface have no default bit and
        // are stored as passed, null included.
        this.barWidth = barWidth;
        this.labelFormats = labelFormats;
        this.calculateLabelValues = calculateLabelValues;
        this.labelTypeface = labelTypeface;
        this.barSpacing = spacing;
        this.xLabelTextSize = textSize;
        this.defaultMaxGraphValue = maxGraphValue;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; any other object must be a GraphConfiguration that
        // matches on all nine fields.
        if (this != o) {
            if (o instanceof GraphConfiguration) {
                GraphConfiguration other = (GraphConfiguration) o;
                // Float.compare treats two NaN text sizes as equal and tells 0.0F from -0.0F;
                // Intrinsics.areEqual is null-safe, so two null label lists match.
                if (centerBarHighlight == other.centerBarHighlight
                        && highlightSelectedItem == other.highlightSelectedItem
                        && barWidth == other.barWidth
                        && Intrinsics.areEqual(labelFormats, other.labelFormats)
                        && Intrinsics.areEqual(calculateLabelValues, other.calculateLabelValues)
                        && Intrinsics.areEqual(labelTypeface, other.labelTypeface)
                        && barSpacing == other.barSpacing
                        && Float.compare(xLabelTextSize, other.xLabelTextSize) == 0
                        && Intrinsics.areEqual(defaultMaxGraphValue, other.defaultMaxGraphValue)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 between fields in the order equals checks them, with null as 0, true as
        // 1 and the float via floatToIntBits, so objects that are equal under equals hash alike.
        int result = centerBarHighlight * 31;
        int highlight = this.highlightSelectedItem ? 1 : 0;
        result = ((result + highlight) * 31 + barWidth) * 31;
        result = (result + (labelFormats != null ? labelFormats.hashCode() : 0)) * 31;
        result = (result + (calculateLabelValues != null ? calculateLabelValues.hashCode() : 0)) * 31;
        result = ((result + (labelTypeface != null ? labelTypeface.hashCode() : 0)) * 31 + barSpacing) * 31;
        result = (Float.floatToIntBits(xLabelTextSize) + result) * 31;
        return result + (defaultMaxGraphValue != null ? defaultMaxGraphValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists every field as name=value in declaration order, closed by a parenthesis.
        return Values.stringbuilder_of("GraphConfiguration(centerBarHighlight=").append(centerBarHighlight)
                .append(", highlightSelectedItem=").append(highlightSelectedItem)
                .append(", barWidth=").append(barWidth).append(", labelFormats=").append(labelFormats)
                .append(", calculateLabelValues=").append(calculateLabelValues)
                .append(", labelTypeface=").append(labelTypeface)
                .append(", barSpacing=").append(barSpacing).append(", xLabelTextSize=").append(xLabelTextSize)
                .append(", defaultMaxGraphValue=").append(defaultMaxGraphValue).append(")").toString();
    }
}
