/*
 * Centers one bar of a scrollable graph after the graph's next layout pass. On its first callback
 * the listener removes itself, so it acts only once, and then asks the graph to scroll smoothly to
 * the index it was built with.
 */
package nz.co.alvorio.android.ui.graph.insights

import android.os.Bundle
import android.view.View
import com.cynelin.android.graph.ScrollableGraph

class CenterBarLayoutListener constructor(private val graph: ScrollableGraph,
                                           fragment: InsightGraphFragment,
                                           savedInstanceState: Bundle?,
                                           private val index: Int) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int,
                                right: Int, bottom: Int, oldLeft: Int,
                                oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        graph.setCenteredBarSmoothly(index)
    }
}
