package chart.bar.view;

/**
 * Listener which defines what to do when a segment gets clicked in the graph.
 */
public interface SegmentClickListener {
    /**
     * Receives the clicked segment's value and colour.
     */
    void onSegmentClick(Segment segment);
}
