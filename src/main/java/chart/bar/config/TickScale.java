package chart.bar.config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.media.MediaUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

/**
 * Calculates the size of ticks for y-axis to ensure consistency between pages.
 */
public final class TickScale {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Same as the no-argument constructor: precision 2 and no headroom.
     */
    public static final TickScale DEFAULT = new TickScale(2, 0.0);
    /** Precision used when calculating the scale of the ticks. */
    public final int precision;
    /** Extra space above the largest graph value, as a fraction of that value. */
    public final double headroom;

    public TickScale(int precision, double headroom) {
        this.precision = precision;
        this.headroom = headroom;
    }

    /**
     * Calculates ticks which follow same scale between pages.
     *
     * @param maxValue Maximum y value to show by ticks.
     * @param tickCount Number of ticks to calculate.
     * @return the tick values.
     */
    public final List<Float> createLabelValues(float maxValue, int tickCount) {
        // Headroom scales the maximum up first. For example, headroom 0.1 with maxValue 200 gives
        // adjustedMax 220.
        double adjustedMax = (this.headroom + 1.0) * maxValue;
        double scale = MediaUtils.decimalScale(adjustedMax, precision);
        // Step between ticks, rounded up to a whole multiple of scale. Example with scale 10,
        // adjustedMax 100 and tickCount 4: ceil(100 / 4 / 10) = 3, so the step is 30. A tickCount
        // of 0 divides by zero and gives an infinite step.
        double actualMax = Math.ceil(adjustedMax / tickCount / scale) * scale;
        Iterable ticks = RangesKt.downTo(tickCount, 1);
        ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ticks, 10));
        Iterator tickIterator = ticks.iterator();
        while (tickIterator.hasNext()) {
            // Each element of the downTo sequence is multiplied by the step.
            values.add(((IntIterator) tickIterator).nextInt() * actualMax);
        }
        ArrayList<Float> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
        Iterator valueIterator = values.iterator();
        while (valueIterator.hasNext()) {
            // Narrowing to float can drop precision in large step values.
            result.add((float) ((Number) valueIterator.next()).doubleValue());
        }
        return result;
    }

    public TickScale() {
        this(2, 0.0);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
