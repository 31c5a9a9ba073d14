/*
 * Holds a graph and a bar index, and when run passes that index to the graph's new-center-bar
 * callback, so the call can be deferred as a Runnable.
 */
package app.media;

import com.cynelin.android.graph.ScrollableGraph;

public final class CenterBarRunnable implements Runnable {
    public final ScrollableGraph recyclerViewListener;
    public final int index;

    @Override
    public final void run() {
        recyclerViewListener.getOnNewCenterBar().invoke(index);
    }

    public CenterBarRunnable(ScrollableGraph recyclerViewListener, int index) {
        this.recyclerViewListener = recyclerViewListener;
        this.index = index;
    }
}
