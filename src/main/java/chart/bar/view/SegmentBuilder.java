package chart.bar.view;

/**
 * Takes the segments that make up a bar.
 */
public interface SegmentBuilder {
    /**
     * Adds a segment, with its value and colour, to the bar.
     */
    void add(Segment segment);
}
