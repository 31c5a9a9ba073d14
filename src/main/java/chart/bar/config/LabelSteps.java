package chart.bar.config;

import java.util.List;

/**
 * Steps for labels for the y axis.
 */
public final class LabelSteps {

    public static final LabelSteps INSTANCE = new LabelSteps();

    /**
     * Six values in ascending order, from 1 up to 7.5.
     */
    public static final List<Float> steps = kotlin.collections.CollectionsKt.listOf(new Float[]{1f, 1.5f, 2.5f, 5f, 6f, 7.5f});

    /**
     * Label values for a y axis reaching at least maxValue, highest first: labelCount multiples
     * of the smallest step (a value of steps times a power of ten) that covers maxValue.
     */
    public static List<Float> createLabelValues(float maxValue, int labelCount) {
        double magnitude = maxValue > 0f ? Math.pow(10, Math.floor(Math.log10(maxValue / labelCount))) : 1.0;
        double step = 10 * magnitude;
        for (Float s : steps) {
            if (s * magnitude * labelCount >= maxValue) {
                step = s * magnitude;
                break;
            }
        }
        List<Float> values = new java.util.ArrayList<>(labelCount);
        for (int i = labelCount; i >= 1; i--) {
            values.add((float) (i * step));
        }
        return values;
    }

}
