package app.media;

import com.cynelin.android.graph.ScrollableGraph$initRecyclerView$1;

public final class CenterBarRunnable implements Runnable {
    public final ScrollableGraph$initRecyclerView$1 recyclerViewListener;
    public final int index;

    /**
     * The index is fixed when the runnable is built and handed to the center-bar callback.
     */
    @Override
    public final void run() {
        recyclerViewListener.this$0.getOnNewCenterBar().invokeImpl(index);
    }

    public CenterBarRunnable(ScrollableGraph$initRecyclerView$1 recyclerViewListener, int index) {
        this.recyclerViewListener = recyclerViewListener;
        this.index = index;
    }
}
