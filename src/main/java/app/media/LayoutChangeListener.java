/*
 * A one-shot layout listener: after the view it is attached to is next laid out, it looks up the
 * view at the graph's selected bar position and, if that view is a BarChart2, clears its segments.
 */
package app.media;

import android.view.View;

import com.cynelin.android.graph.ScrollableGraph;

import chart.bar.view.BarChart2;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public LayoutChangeListener(ScrollableGraph scrollableGraph) {
        this.graph = scrollableGraph;
    }

    @Override
    public void onLayoutChange(View view,
                               int left,
                               int top,
                               int right,
                               int bottom,
                               int oldLeft,
                               int oldTop,
                               int oldRight,
                               int oldBottom) {
        // Removing itself first makes this run for the first layout change only, not for every
        // later one.
        view.removeOnLayoutChangeListener(this);
        int selected = graph.selectedBarPosition;
        // Once laid out, refresh the bar view at the selected position.
        View middleCard = graph.layoutManager.findViewByPosition(selected);
        // findViewByPosition gives null when no view for that position is attached, and nothing is
        // cleared then.
        if (middleCard != null) {
            View middleView = middleCard;
            if (middleView instanceof BarChart2) {
                ((BarChart2) middleView).clearSegments();
            }
        }
    }

    public final ScrollableGraph graph;
}
