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

}
